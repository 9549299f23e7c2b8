/*
 * Adapts the SDK's own interstitial delegate to the custom interstitial adapter contract. After
 * setOwnAdDelegate supplies the delegate, loadCustomAd hands it local params and a listener and
 * starts the load. On load success the ad is stored and given an interaction listener that relays
 * exposure, click and close. Unlike the full-screen adapter, render and showAd go to the
 * delegate's inner interstitial adapter rather than to the stored ad, and showAd has no
 * render-state check.
 */
package com.meishu.sdk.own.intertitial;

import android.app.Activity;
import android.content.Context;

import com.meishu.sdk.core.ad.BaseAdSlot;
import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.ad.interstitial.InterstitialAd;
import com.meishu.sdk.core.loader.InteractionListener;
import com.meishu.sdk.core.service.logrecord.LogRecorder;
import com.meishu.sdk.core.utils.AdError;
import com.meishu.sdk.platform.ad_adapter.interstitial.InterstitialAdDelegate;
import com.meishu.sdk.platform.ad_adapter.interstitial.MsInterstitialAdAdapter;
import com.meishu.sdk.platform.ad_adapter.interstitial.MsInterstitialOwnListener;
import com.meishu.sdk.platform.custom.CustomInfo;
import com.meishu.sdk.platform.custom.interstitial.MsCustomInterstitialAdapter;

/**
 * 自有插屏Adapter
 */
public class OwnIntertitialAdapter extends MsCustomInterstitialAdapter {

    private InterstitialAdDelegate adDelegate;

    /**
     * Stored on load success and only read back through getInterstitialAd; showing does not use
     * it.
     */
    private InterstitialAd ad;

    private final MsInterstitialOwnListener ownListener = new MsInterstitialOwnListener() {


        @Override
        public void onLoadSuccess(InterstitialAd ad) {
            OwnIntertitialAdapter.this.ad = ad;
            // Each load success attaches a fresh listener to the ad that was just loaded.
            ad.setInteractionListener(new InteractionListener() {
                @Override
                public void onAdExposure() {
                    callAdExposure();
                }

                @Override
                public void onAdClicked() {
                    callAdClicked();
                }

                @Override
                public void onAdClosed() {
                    callAdClosed();
                }
            });
            // Runs after the listener is attached so that events from an immediate show are routed
            // here.
            callLoadedSuccess();
        }

        @Override
        public void onRenderSuccess(InterstitialAd ad) {
            callRenderSuccess();
        }

        @Override
        public void onLoadFail(AdError error) {
            callLoadedError(error.getCode(), error.getMessage());
        }


        @Override
        public void onAdFail(InterstitialAd ad, AdError error, int pos){
            // A failure reported for a single ad is surfaced as a render error rather than a load
            // error.
            callRenderError(error.getCode(), error.getMessage());
        }
    };

    @Override
    public void loadCustomAd(Context context, MsAdSlot adSlot, CustomInfo customInfo) {
        // The log call runs even when no delegate is set.
        LogRecorder.record(5, "", this);
        if(adDelegate != null) {
            adDelegate.setLocalParams(localParams);
            adDelegate.ownListener = ownListener;
            adDelegate.loadAd();
        }
    }


    public BaseAdSlot getBaseAdSlot() {
        if (adDelegate != null) {
            return (BaseAdSlot) adDelegate.adSlot;
        } else {
            return null;
        }
    }

    @Override
    public void render() {
        if (adDelegate != null) {
            // The cast throws ClassCastException if the delegate holds another adapter type, and a
            // null adapter is skipped.
            MsInterstitialAdAdapter adAdapter = (MsInterstitialAdAdapter) adDelegate.adAdapter;
            if (adAdapter != null) {
                adAdapter.render();
            }
        }
    }

    @Override
    public void showAd(Activity activity) {
        if (adDelegate != null) {
            // Showing needs the delegate's inner adapter to be present; if it is null the call
            // does nothing and reports no error.
            MsInterstitialAdAdapter adAdapter = (MsInterstitialAdAdapter) adDelegate.adAdapter;
            if (adAdapter != null) {
                adAdapter.showAd(activity);
            }
        }
    }

    public InterstitialAd getInterstitialAd() {
        return ad;
    }

    /**
     * Takes the concrete delegate type, so unlike the other adapters no cast is needed.
     */
    public void setOwnAdDelegate(InterstitialAdDelegate ownAdDelegate){
        this.adDelegate = ownAdDelegate;
    }
}
