// A plain stand-in for the ad SDK, not the SDK itself: it shows no real ads.
package com.mob4399.adunion;

import android.app.Activity;

import com.mob4399.adunion.listener.OnAuVideoAdListener;

/** Loads when built and is ready from its load until it is shown; a show plays it at once. */
public class AdUnionVideo {
    private final OnAuVideoAdListener listener;
    private boolean ready;

    public AdUnionVideo(Activity activity, String posId, OnAuVideoAdListener listener) {
        this.listener = listener;
        StandIn.load(activity, () -> {
            ready = true;
            listener.onVideoAdLoaded();
        }, listener::onVideoAdFailed);
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        ready = false;
        listener.onVideoAdShow();
        listener.onVideoAdComplete();
        listener.onVideoAdClosed();
    }
}
