/*
 * Loads a JD splash ad and hands its rendered view to the host container. initAdapter measures the
 * usable screen area in px and the screen density. handleAd may replace that size with one from
 * the bundle, converts it to dp, passes the appId to getJDAdConfig and starts the load. The SDK
 * listener keeps the rendered view and reports render, exposure, click, close and failures to the
 * base adapter. showSpread later adds the kept view to the container, so it depends on
 * onRenderSuccess having run first.
 */
package com.jalnotra.ad.splash;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.jd.ad.sdk.dl.model.JADSlot;
import com.jd.ad.sdk.splash.JADSplash;
import com.jd.ad.sdk.splash.JADSplashListener;
import com.jalnotra.ad.adapter.AdBaseAdapter;
import com.jalnotra.utils.AdUtils;

/**
 * 京东开屏adapter
 */
public class JdSplashAdapter extends AdBaseAdapter {
    private Context context;

    private View adView = null;
    private int[] adSize;
    private String slotId;
    private double density;
    private JADSplash splashAd;
    private int widthDp;
    private int heightDp;

    @Override
    protected void initAdapter(Context context) {
        try {
            AdUtils.logInfo("initAdapter: JD");
            // 屏幕可用区域大小（去掉导航栏和状态栏），单位为px
            adSize = AdUtils.getWidthAndHeight(context, true);
            // Subtracts the navigation bar and status bar heights from the measured height. For
            // example, 2400 px minus a 130 px navigation bar and an 80 px status bar leaves 2190
            // px.
            adSize[1] = adSize[1] - AdUtils.getNavigationBarHeight(context) - AdUtils.getStatusBarHeight(context);
            density = AdUtils.getDensity(context);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleAd(Context context, Bundle bundle) {
        try {
            AdUtils.logInfo("handleAd: JD");
            if (!AdUtils.checkClass("com.jd.ad.sdk.splash.JADSplash")) {
                showError("com.jd.ad.sdk.splash.JADSplash not found");
                return;
            }

            // bundle中有广告尺寸时优先使用，并按density换算为px
            int[] bundleSize = bundle.getIntArray("adSize");
            if (bundleSize != null) {
                int bUnitWidth = bundleSize[0];
                int bUnitHeight = bundleSize[1];
                // The bundle size is used only when both entries are nonzero; a zero in either
                // keeps the measured screen size.
                if (bUnitWidth * bUnitHeight != 0) {
                    adSize = bundleSize;
                    // Bundle entries are treated as dp and scaled by density, with the cast
                    // truncating. For example, 411 at density 2.625 gives 1078.875, stored as 1078
                    // px.
                    adSize[0] = (int) (bUnitWidth * density);
                    adSize[1] = (int) (bUnitHeight * density);
                }
            }
            this.context = context;
            // The slot built in loadAd4 is sized with these dp values, converted back from px.
            widthDp = AdUtils.px2dip(adSize[0], context);
            heightDp = AdUtils.px2dip(adSize[1], context);

            String appId = bundle.getString("appId");
            slotId = bundle.getString("posId");
            // The SDK config is set up before the load starts. Any exception in this method is
            // only printed, and nothing reaches showError.
            getJDAdConfig(context, appId);

            loadAd4();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSpread(ViewGroup viewGroup) {
        super.showSpread(viewGroup);
        try {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            viewGroup.addView(adView, layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadAd4() {
        AdUtils.logInfo("widthDp " + widthDp + " heightDp " + heightDp);
        AdUtils.logInfo("SLOT_ID: " + slotId);
        JADSlot slot = new JADSlot.Builder().setSlotID(slotId)
                .setSize(widthDp, heightDp)
                .setTolerateTime(3.5f)
                .setSkipTime(5)
                .build();

        splashAd = new JADSplash(context, slot);
        // 加载开屏广告，发起请求
        splashAd.loadAd(new JADSplashListener() {

            @Override
            public void onLoadSuccess() {
                AdUtils.logInfo("【load】广告加载成功");
            }

            @Override
            public void onLoadFailure(int code, String message) {
                showError("【load】广告加载失败 code: " + code + " message: " + message);
            }

            @Override
            public void onRenderSuccess(View view) {
                AdUtils.logInfo("【load】广告渲染成功");
                // The view is stored before onAdRendered so that showSpread, called after that
                // signal, has a view to add.
                adView = view;
                onAdRendered(true);
            }

            @Override
            public void onRenderFailure(int code, String message) {
                AdUtils.logInfo("JD_onRenderFailure code: " + code + " message: " + message);
                // Render failures pass only the SDK message to showError, while load failures are
                // prefixed with their code.
                showError(message);
            }

            @Override
            public void onExposure() {
                AdUtils.logInfo("【load】广告被曝光");
                reportExposure(true);
            }

            @Override
            public void onClick() {
                AdUtils.logInfo("【load】广告被点击");
                // The click is forwarded with null arguments and the same fixed values that the
                // other splash adapters pass.
                onAdClick(null, null, 888, 888);
            }

            @Override
            public void onClose() {
                AdUtils.logInfo("【load】广告被关闭");
                onAdClosed();
            }
        });
    }


    @Override
    public View getAdView() {
        // Display goes through showSpread, which adds adView directly, so no view is returned
        // here.
        return null;
    }

}
