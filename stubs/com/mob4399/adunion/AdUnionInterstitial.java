// A plain stand-in for the ad SDK, not the SDK itself: it shows no real ads.
package com.mob4399.adunion;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;

import com.mob4399.adunion.listener.OnAuInterstitialAdListener;

public class AdUnionInterstitial {
    private final Activity activity;
    private final OnAuInterstitialAdListener listener;

    public AdUnionInterstitial(Activity activity, String posId, OnAuInterstitialAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** Loads, then shows the ad in a dialog that its Close button dismisses. */
    public void show() {
        StandIn.load(activity, () -> {
            Dialog dialog = new Dialog(activity);
            dialog.setContentView(StandIn.placeholder(activity, "Interstitial", Color.rgb(128, 0, 128),
                    listener::onInterstitialClicked, () -> {
                        dialog.dismiss();
                        listener.onInterstitialClosed();
                    }));
            listener.onInterstitialLoaded();
            dialog.show();
        }, listener::onInterstitialLoadFailed);
    }
}
