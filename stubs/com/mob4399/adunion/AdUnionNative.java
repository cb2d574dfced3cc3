// A plain stand-in for the ad SDK, not the SDK itself: it shows no real ads.
package com.mob4399.adunion;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.mob4399.adunion.listener.AuNativeAdListener;
import com.mob4399.adunion.model.NativeAdSize;

/** Loads when built; its view takes its size from the NativeAdSize. */
public class AdUnionNative {

    public AdUnionNative(Activity activity, String posId, NativeAdSize size, AuNativeAdListener listener) {
        StandIn.load(activity, () -> {
            View adView = StandIn.placeholder(activity, "Native", Color.rgb(0, 100, 0),
                    listener::onNativeAdClicked, listener::onNativeAdClosed);
            adView.setLayoutParams(new ViewGroup.LayoutParams(size.width, size.height));
            listener.onNativeAdLoaded(adView);
            listener.onNativeAdExposure();
        }, listener::onNativeAdError);
    }
}
