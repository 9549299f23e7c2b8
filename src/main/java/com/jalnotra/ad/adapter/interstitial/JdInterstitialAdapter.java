/*
 * Loads a JD interstitial sized to the usable screen area and maps the SDK's load, render,
 * exposure, click and close callbacks onto AdBaseAdapter hooks. initAdapter must run before
 * handleAd, because handleAd reads the screenSize it stores. showInstl relies on the
 * JADInterstitial that handleAd creates.
 */
package com.jalnotra.ad.adapter.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jd.ad.sdk.dl.model.JADSlot;
import com.jd.ad.sdk.interstitial.JADInterstitial;
import com.jd.ad.sdk.interstitial.JADInterstitialListener;
import com.jalnotra.ad.adapter.AdBaseAdapter;
import com.jalnotra.utils.AdUtils;

public class JdInterstitialAdapter extends AdBaseAdapter {

    private JADInterstitial jadInterstitial;
    private String posId;
    /**
     * Pixel width at index 0 and pixel height at index 1. initAdapter shrinks the height to the
     * usable area.
     */
    private int[] screenSize;

    @Override
    protected void initAdapter(Context context) {
        try {
            this.screenSize = AdUtils.getWidthAndHeight(context, true);
            // Usable height excludes the navigation bar and the status bar
            screenSize[1] = screenSize[1] - AdUtils.getNavigationBarHeight(context) - AdUtils.getStatusBarHeight(context);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void handleAd(Context ctx, Bundle bundle) {
        try {
            if (!AdUtils.checkClass("com.jd.ad.sdk.interstitial.JADInterstitial")) {
                onAdFailed("com.jd.ad.sdk.interstitial.JADInterstitial not found");
                return;
            }
            String jdAppID = bundle.getString("appId");
            posId = bundle.getString("posId");
            // The SDK gets the app id before the slot is built from the position id.
            getJDAdConfig(ctx, jdAppID);
            // The stored pixel sizes are converted to dp before they go into the slot.
            int ad_width = AdUtils.px2dip(screenSize[0], ctx);
            int ad_height = AdUtils.px2dip(screenSize[1], ctx);
            JADSlot slot = new JADSlot.Builder()
                    .setSlotID(posId)
                    .setSize(ad_width, ad_height).build();
            jadInterstitial = new JADInterstitial(ctx, slot);
            jadInterstitial.loadAd(new JADInterstitialListener() {
                @Override
                public void onLoadSuccess() {
                    // Load and render success are reported separately, through onLoadReady and
                    // onRenderReady.
                    onLoadReady(true);
                }

                @Override
                public void onLoadFailure(int i, String s) {
                    onAdFailed(String.format("onLoadFailure, code=%d, errorMsg=%s", i, s));
                }

                @Override
                public void onRenderSuccess(View view) {
                    onRenderReady(true);
                }

                @Override
                public void onRenderFailure(int code, String s) {
                    // A render failure is logged and reported as a failure.
                    AdUtils.logInfo("onRenderFailure code " + code + " message " + s);
                    onAdFailed(String.format("onRenderFailure, code=%d, errorMsg=%s", code, s));
                }

                @Override
                public void onExposure() {
                    JdInterstitialAdapter.this.onExposure(true);
                }

                @Override
                public void onClick() {
                    onAdClick(null, null, 888f, 888f);
                }

                @Override
                public void onClose() {
                    onAdClosed();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean showInstl(Activity act) {
        try {
            // Readiness is not checked: this returns true whenever showAd does not throw. Before
            // handleAd has run, the null field throws NullPointerException, which is caught, and
            // the method returns false.
            jadInterstitial.showAd(act);
            return true;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return false;
    }

    @Override
    public View getAdView() {
        return null;
    }
}
