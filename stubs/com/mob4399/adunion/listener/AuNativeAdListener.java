// A plain stand-in for the ad SDK, not the SDK itself: it shows no real ads.
package com.mob4399.adunion.listener;

import android.view.View;

public interface AuNativeAdListener {
    void onNativeAdLoaded(View adView);

    void onNativeAdError(String error);

    void onNativeAdExposure();

    void onNativeAdClicked();

    void onNativeAdClosed();
}
