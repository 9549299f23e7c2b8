/*
 * Loads a CSJ splash ad and shows its view in the host container, with the adapter serving as both
 * the load listener and the splash interaction listener. initAdapter records the context, density
 * and usable screen size. handleAd may replace that size with one from the bundle. It then either
 * initializes the SDK and loads from the success callback, or loads at once if the SDK is already
 * ready. Render success keeps the ad and signals loaded and ready. showSpread then registers for
 * show, click and close callbacks and adds the ad's view.
 */
package com.jalnotra.ad.splash;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.jalnotra.ad.adapter.AdBaseAdapter;
import com.jalnotra.utils.AdUtils;

/**
 * 穿山甲开屏adapter
 */
public class TtSplashAdapter extends AdBaseAdapter implements TTAdNative.CSJSplashAdListener, CSJSplashAd.SplashAdListener {

    private Context context;
    private CSJSplashAd splashAd;
    private int[] adSize;
    /**
     * Set by onSplashAdClick and read by onSplashAdShow to decide how a show callback is reported.
     */
    private boolean clicked = false;
    private double density = 0;

    @Override
    protected void initAdapter(Context context) {
        AdUtils.logInfo("AdTTAdSpreadAdapter initAdapter AdTTAdSpreadAdapter");
        this.context = context;
        density = AdUtils.getDensity(context);
        // 屏幕可用区域大小（去掉导航栏和状态栏），单位为px
        adSize = AdUtils.getWidthAndHeight(context, true);
        // Unlike handleAd, this method has no try/catch, so a failure in any of these AdUtils
        // calls propagates to the caller.
        adSize[1] = adSize[1] - AdUtils.getNavigationBarHeight(context) - AdUtils.getStatusBarHeight(context);
    }

    @Override
    public void handleAd(Context context, Bundle bundle) {
        AdUtils.logInfo("AdTTAdSpreadAdapter handleAd bundle" + bundle.toString());
        try {
            if (!AdUtils.checkClass("com.bytedance.sdk.openadsdk.CSJSplashAd")) {
                super.showError("com.bytedance.sdk.openadsdk.CSJSplashAd not found");
                return;
            }

            // bundle中有广告尺寸时优先使用，并按density换算为px
            int[] bundleSize = bundle.getIntArray("adSize");
            if (bundleSize != null) {
                int bUnitWidth = bundleSize[0];
                int bUnitHeight = bundleSize[1];
                // Both bundle dimensions must be nonzero. Their values are treated as dp and
                // scaled by density; for example, 320x480 at density 2.0 becomes 640x960 px.
                if (bUnitWidth * bUnitHeight != 0) {
                    adSize = bundleSize;
                    adSize[0] = (int) (bUnitWidth * density);
                    adSize[1] = (int) (bUnitHeight * density);
                }
            }

            AdUtils.setDebugKey(bundle);
            String appId = bundle.getString("appId");
            String posId = bundle.getString("posId");
            AdUtils.logInfo("handleAd AdTTAdSpreadAdapter");
            // If the SDK is not ready, loading waits for getTTAdConfig's success callback. A
            // failed init reports through showError and does not load.
            if (!TTAdSdk.isSdkReady()) {
                getTTAdConfig(context, appId, new TTAdSdk.Callback() {
                    @Override
                    public void success() {
                        loadAd(posId);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showError("AdTTAdBannerAdapter init failed" + code + msg);
                    }
                });
            } else {
                loadAd(posId);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // Any throwable above is reported with this fixed message, including one from a bundle
            // adSize array with fewer than two entries.
            super.showError("com.bytedance.sdk.openadsdk.csjSplashAd not found");
        }
    }

    private void loadAd(String posId) {
        AdUtils.logInfo("AdTTAdSpreadAdapter loadAd, key2:" + posId);
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
        // adSize is passed through AdUtils.pxToDpSize before its entries are used as the accepted
        // image size.
        AdUtils.pxToDpSize(context, adSize);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(posId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(adSize[0], adSize[1])
                .build();
        int fetchDelay = 5000;
        // The adapter itself receives the load and render results for this request.
        ttAdNative.loadSplashAd(adSlot, this, fetchDelay);


    }

    @Override
    public void showSpread(ViewGroup viewGroup) {
        super.showSpread(viewGroup);
        AdUtils.logInfo("AdTTAdSpreadAdapter showSpread");
        try {
            // The listener is set on the ad stored in onSplashRenderSuccess before its view is
            // added, so showSpread must run after that callback.
            splashAd.setSplashAdListener(this);
            viewGroup.addView(splashAd.getSplashView());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSplashLoadSuccess(CSJSplashAd splashAd) {
        // Only logs. Readiness is signaled at render success, which is when the ad object is kept.
        AdUtils.logInfo("AdTTAdSpreadAdapter onSplashLoadSuccess,TT msg= Image Loading");
    }

    @Override
    public void onSplashLoadFail(CSJAdError error) {
        super.showError("AdTTAdSpreadAdapter TT msg=" + error.getMsg());
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd splashAd) {
        this.splashAd = splashAd;
        super.onAdLoaded();
        super.onAdReady();
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd splashAd, CSJAdError error) {
        super.showError("AdTTAdSpreadAdapter TT msg=" + error.getMsg());
    }

    @Override
    public void onSplashAdShow(CSJSplashAd ad) {
        // After a click, a show callback whose interaction type is 3 is reported as a close rather
        // than an exposure.
        if (clicked && ad.getInteractionType() == 3) {
            super.onAdClosed();
        } else {
            super.onAdExposed();
            AdUtils.logInfo("AdTTAdSpreadAdapter onSplashAdShow");
        }
    }

    @Override
    public void onSplashAdClick(CSJSplashAd ad) {
        // The flag is set before the click is forwarded, so a later show callback can be
        // classified.
        clicked = true;
        super.onAdClick(null, null, 888, 888);
        AdUtils.logInfo("AdTTAdSpreadAdapter onSplashAdClick");
    }

    @Override
    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
        super.onAdClosed();
        AdUtils.logInfo("AdTTAdSpreadAdapter onSplashAdClose");
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        AdUtils.logInfo("AdTTAdSpreadAdapter destroyAd");
    }

    @Override
    public View getAdView() {
        return null;
    }

}
