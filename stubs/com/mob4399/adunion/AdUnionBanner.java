// A plain stand-in for the ad SDK, not the SDK itself: it shows no real ads.
package com.mob4399.adunion;

import android.app.Activity;
import android.graphics.Color;

import com.mob4399.adunion.listener.OnAuBannerAdListener;

public class AdUnionBanner {
    private final Activity activity;
    private final OnAuBannerAdListener listener;

    public AdUnionBanner(Activity activity, String posId, OnAuBannerAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.load(activity, () -> listener.onBannerLoaded(StandIn.placeholder(activity, "Banner", Color.BLUE,
                listener::onBannerClicked, listener::onBannerClosed)), listener::onBannerFailed);
    }
}
