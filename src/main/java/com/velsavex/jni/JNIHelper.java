/*
 * Bridges the Cocos2d-x game's script side to an ad SDK. Static methods called from script create
 * or show video, interstitial, banner and native ads on the UI thread, and video results are sent
 * back to script on the GL thread. init must run first: it stores the activity that every other
 * method uses and builds the overlay containers that the banner and native callbacks add views
 * into. Ad objects and containers live in static fields shared by all calls. The remaining helpers
 * convert between px, dp and sp using the display metrics.
 */
package com.velsavex.jni;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.mob4399.adunion.AdUnionBanner;
import com.mob4399.adunion.AdUnionInterstitial;
import com.mob4399.adunion.AdUnionNative;
import com.mob4399.adunion.AdUnionVideo;
import com.mob4399.adunion.listener.AuNativeAdListener;
import com.mob4399.adunion.listener.OnAuBannerAdListener;
import com.mob4399.adunion.listener.OnAuInterstitialAdListener;
import com.mob4399.adunion.listener.OnAuVideoAdListener;
import com.mob4399.adunion.model.NativeAdSize;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class JNIHelper {


    public static final String appId = "2570";
    public static final String SPLASH_POS_ID = "10335";
    public static final String BANNER_POS_ID = "10334";
    private static final String INTERSTITIAL_POS_ID = "10336";
    private static final String NATIVE_POS_ID = "10337";
    private static final String VIDEO_POS_ID = "10338";

    private static String TAG = JNIHelper.class.getCanonicalName();
    private static String TAG1 = JNIHelper.class.getCanonicalName();
    private static boolean isLog = true;
    /**
     * Set by init. Each method that posts to the UI or GL thread dereferences it, so calling one
     * before init throws NullPointerException.
     */
    private static Cocos2dxActivity mActivity;

    //视频广告
    static AdUnionVideo videoAd;

    //插屏广告
    static AdUnionInterstitial adUnionInterstitial;

    //banner广告
    static AdUnionBanner adUnionBanner;

    //原生广告
    static AdUnionNative nativeAd;


    /**
     * Order matters here: the activity must be stored before initLayout and onBannerAdInit use it,
     * and bannerContainer must exist before the banner listener can add a loaded view into it.
     */
    public static void init(Cocos2dxActivity cocos2dxActivity) {
        logOut("init");
        mActivity = cocos2dxActivity;
        initLayout();
        onBannerAdInit();
    }


    public static void showVideo(String tag) {

        // Reports code 0 straight back to the script side through videoCallBack; no ad is
        // requested in this method.
        videoCallBack(0);
    }

    public static void showToast(final String tag) {
        // Toasts must be created on the UI thread, and posting through runOnUiThread lets
        // script-side threads call this.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mActivity, tag, Toast.LENGTH_SHORT).show();
            }
        });
    }


    public static void showInterstitialAd() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A new interstitial is built on every call, replacing the previous field, and
                // show is called right after construction. Load, click and close results only
                // reach the log.
                adUnionInterstitial = new AdUnionInterstitial(mActivity, INTERSTITIAL_POS_ID, new OnAuInterstitialAdListener() {
                    @Override
                    public void onInterstitialLoaded() {
                        Log.e(TAG, "Intertitial loaded and show");
                    }

                    @Override
                    public void onInterstitialLoadFailed(String error) {
                        Log.e(TAG, error);
                    }

                    @Override
                    public void onInterstitialClicked() {
                        Log.e(TAG, "Intertitial clicked");
                    }

                    @Override
                    public void onInterstitialClosed() {
                        Log.e(TAG, "Intertitial closed");
                    }
                });
                adUnionInterstitial.show();
            }
        });
    }

    public static void onNativeAdShow() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Builds a native ad sized to match the parent's width with wrap-content height.
                // The view it delivers is placed in nativeContainer, so initLayout must have run
                // first.
                nativeAd = new AdUnionNative(mActivity, NATIVE_POS_ID, new NativeAdSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT), new AuNativeAdListener() {
                    @Override
                    public void onNativeAdLoaded(View adView) {
                        if (adView != null) {
                            // Clears any earlier native ad so only the newest one is shown in the
                            // container.
                            if (nativeContainer.getChildCount() > 0) {
                                nativeContainer.removeAllViews();
                            }
                            nativeContainer.addView(adView);
                        }
                        Log.i(TAG, "原生广告加载成功");
                    }

                    @Override
                    public void onNativeAdError(String error) {
                        // If the native ad fails, an interstitial is shown in its place.
                        showInterstitialAd();
                        Log.e(TAG, "原生广告加载失败," + error);
                    }

                    @Override
                    public void onNativeAdExposure() {
                        Log.e(TAG, "原生广告展示成功");
                    }

                    @Override
                    public void onNativeAdClicked() {
                        Log.e(TAG, "原生广告被点击");
                    }

                    @Override
                    public void onNativeAdClosed() {
                        Log.e(TAG, "原生广告被关闭了");
                    }
                });
            }
        });
    }

    private static RelativeLayout rootContainer = null;
    private static RelativeLayout bannerContainer = null;
    private static int index = 0;
    private static int deindex = 0;
    private static boolean isBannerClose = false;

    public static void initLayout() {
        rootContainer = new RelativeLayout(mActivity);
        bannerContainer = new RelativeLayout(mActivity);
        nativeContainer = new RelativeLayout(mActivity);

        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // addContentView layers this full-screen root over the game's existing content view rather
        // than replacing it.
        mActivity.addContentView(rootContainer, rootParams);

        RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Together with ALIGN_PARENT_BOTTOM, this places the banner at the bottom of the screen,
        // centred horizontally.
        bannerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        bannerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bannerContainer.setLayoutParams(bannerParams);

        RelativeLayout.LayoutParams nativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        nativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        nativeContainer.setLayoutParams(nativeParams);
        nativeContainer.setGravity(Gravity.CENTER);
        nativeContainer.setHorizontalGravity(Gravity.CENTER);

        rootContainer.addView(bannerContainer);
        // The native container is added after the banner container, so it is drawn on top of the
        // banner where the two overlap.
        rootContainer.addView(nativeContainer);
    }

    public static void onBannerAdInit() {
        // Only constructs the banner and wires its listener. Nothing appears until loadAd is
        // called in onBannerAdShow.
        adUnionBanner = new AdUnionBanner(mActivity, BANNER_POS_ID, new OnAuBannerAdListener() {
            @Override
            public void onBannerLoaded(View view) {
                // A View can have only one parent, and addView throws IllegalStateException if it
                // already has one. Detaching it first lets the same view be re-added.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                bannerContainer.addView(view);
            }

            @Override
            public void onBannerFailed(String error) {
                Log.e(TAG, "banner load failed," + error);
            }

            @Override
            public void onBannerClicked() {
                Log.i(TAG, "banner click");
            }

            @Override
            public void onBannerClosed() {
                // Emptying the container on close removes the banner from the screen.
                if (bannerContainer != null) {
                    bannerContainer.removeAllViews();
                }
                Log.i(TAG, "banner closed");
            }
        });
    }

    /**
     * Declared here, but assigned in initLayout. The native listener uses it, so it stays null
     * until init has run.
     */
    private static RelativeLayout nativeContainer = null;
    public static void onBannerAdShow() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Ensures there is an instance to load. After loadAd, a fresh instance replaces
                // the field, so the next call loads that new one.
                if (adUnionBanner==null) {
                    onBannerAdInit();
                }
                adUnionBanner.loadAd();
                onBannerAdInit();
            }
        });
    }


    public static void onVideoAdShow() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows the ad only once the SDK reports it ready. A new instance is then created
                // right away so that a later call has an ad to load.
                if (videoAd != null && videoAd.isReady()) {
                    videoAd.show();
                    onInitVideoAd();
                } else {
                    // When no ready ad exists, as on the first call, this only starts loading one.
                    // The caller must call again later to actually show it.
                    onInitVideoAd();
                    logOut("请先初始化完成");
                }
            }
        });
    }

    public static void onInitVideoAd() {
        videoAd = new AdUnionVideo(mActivity, VIDEO_POS_ID, new OnAuVideoAdListener() {

            @Override
            public void onVideoAdLoaded() {
                Log.e(TAG, "VideoAd loaded");
                logOut("视频加载成功");
            }

            @Override
            public void onVideoAdShow() {
                Log.e(TAG, "VideoAd show");
            }

            @Override
            public void onVideoAdFailed(final String error) {
                // Failure is reported to script as code 3, alongside 1 for completion and 0 from
                // showVideo.
                videoCallBack(3);
                logOut(error);

            }

            @Override
            public void onVideoAdClicked() {
                Log.e(TAG, "VideoAd clicked");
            }

            @Override
            public void onVideoAdClosed() {
                Log.e(TAG, "VideoAd closed");
            }

            @Override
            public void onVideoAdComplete() {
                Log.e(TAG, "VideoAd complete");
                // Code 1 is sent only when playback completes, not when the ad is closed.
                videoCallBack(1);
            }
        });
    }

    public static void videoCallBack(final int value) {
        //回调
        mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Script must be evaluated on the GL thread where the engine runs; with value 1
                // the evaluated text is cc.NativeCallBack.videoCallBack(1).
                Cocos2dxJavascriptJavaBridge.evalString("cc.NativeCallBack.videoCallBack(" + value + ")");
            }
        });
    }

    public static void gameExit(){
        logOut("gameExit");
    }

    private static void logOut(String out) {
        Log.i(TAG, out);
    }

    /**
     * 获取窗口的高度(单位:px)
     *
     * @return float value
     */
    public static final float getHeightInPx(final Context thiz) {
        // heightPixels is an int, widened here to float. It is the display's size in pixels, not a
        // particular view's.
        return thiz.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取窗口的宽度(单位:px)
     *
     * @return float value
     */
    public static final float getWidthInPx(final Context thiz) {
        return thiz.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取窗口的高度(单位:Dip)
     *
     * @return int value
     */
    public static final int getHeightInDp(final Context thiz) {
        // For example, at density 3.0 with 2340 px this gives 2340 / 3.0 + 0.5 = 780.5, truncated
        // to 780 dp.
        return px2dip(thiz, getHeightInPx(thiz));
    }

    /**
     * 获取窗口的宽度(单位:Dip)
     *
     * @return int value
     */
    public static final int getWidthInDp(final Context thiz) {
        return px2dip(thiz, getWidthInPx(thiz));
    }


    /**
     * 根据手机的分辨率从 dip 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values; for
        // example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dip
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // For example, 100 px at density 3.0 gives 33.33 + 0.5, which truncates to 33 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 将px值转换为sp值
     */
    public static int px2sp(Context context, float pxValue) {
        // scaledDensity is density multiplied by the user's font-size setting, so the result
        // changes when that setting changes.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * 将sp值转换为px值
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
