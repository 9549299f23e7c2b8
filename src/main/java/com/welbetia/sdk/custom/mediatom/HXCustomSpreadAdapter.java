/*
 * Adapts the SDK's splash ad to the mediation layer's splash adapter. loadCustomNetworkAd stores
 * the ad and reports either a successful load (after setting its eCPM) or a failure to the
 * inherited load listener. show then attaches the interaction listener and displays the ad in the
 * host's container. destroy detaches that listener and drops the reference, after which show and
 * biddingResult do nothing.
 */
package com.welbetia.sdk.custom.mediatom;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.welbetia.sdk.api.AdError;
import com.welbetia.sdk.api.splash.HXSplashAd;
import com.welbetia.sdk.api.splash.HXSplashAdInteractionListener;
import com.welbetia.sdk.api.splash.HXSplashAdListener;
import com.welbetia.sdk.api.splash.HXSplashAdRequest;
import com.yd.saas.base.custom.spread.CustomSpreadAdapter;

import java.util.Map;

/**
 * 开屏广告自定义适配器。
 * <p>
 * 适配 {@link HXSplashAd} 的加载、展示、竞价接口。
 */
public class HXCustomSpreadAdapter extends CustomSpreadAdapter {

    /**
     * Set when loading starts; null before then and after destroy.
     */
    private HXSplashAd splashAd;

    public void loadCustomNetworkAd(Activity activity,
                                     Map<String, Object> serverExtra,
                                     Map<String, Object> localExtra) {
        // A missing key yields a null id, and a non-String value throws ClassCastException.
        String appId = (String) serverExtra.get("app_id");
        String slotId = (String) serverExtra.get("slot_id");

        // The Activity serves as the Context for both initialisation and the ad.
        HXCustomInit.getInstance().init(activity, appId);

        HXSplashAdRequest request = ((HXSplashAdRequest.Builder) new HXSplashAdRequest.Builder()
                .setSlotId(slotId))
                .build();

        splashAd = new HXSplashAd(activity, request, new HXSplashAdListener() {
            @Override
            public void onAdLoadSuccess(HXSplashAd ad) {
                // The eCPM is narrowed to int, so 8.6 becomes 8, and it is set before the load
                // listener is told.
                setECPM((int) ad.getECPM());
                if (mLoadListener != null) {
                    mLoadListener.onAdDataLoaded();
                }
            }

            @Override
            public void onAdLoadError(AdError error) {
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError(String.valueOf(error.getCode()), error.getMsg());
                }
            }
        });
        splashAd.loadAd();
    }

    public void show(ViewGroup container) {
        if (splashAd != null) {
            // The interaction listener is attached here, just before showAd rather than at load
            // time, so events are forwarded only for an ad shown through this method.
            splashAd.setInteractionListener(new HXSplashAdInteractionListener() {
                @Override
                public void onAdShow() {
                    if (mImpressionListener != null) {
                        mImpressionListener.onSplashAdShow();
                    }
                }

                @Override
                public void onAdShowError(AdError error) {
                    // Show errors are only logged, not passed to the impression listener.
                    Log.e("HXCustomSpreadAdapter", "onAdShowError: "
                            + (error != null ? error.getMsg() : "unknown"));
                }

                @Override
                public void onAdClick() {
                    if (mImpressionListener != null) {
                        mImpressionListener.onSplashAdClicked();
                    }
                }

                @Override
                public void onAdSkip() {
                    // Both skip and close are reported as a dismiss, so the mediation layer
                    // receives the same event for either one.
                    if (mImpressionListener != null) {
                        mImpressionListener.onSplashAdDismiss();
                    }
                }

                @Override
                public void onAdClose() {
                    if (mImpressionListener != null) {
                        mImpressionListener.onSplashAdDismiss();
                    }
                }
            });
            splashAd.showAd(container);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (splashAd != null) {
            // The listener is cleared before the reference is dropped, so later SDK callbacks no
            // longer reach the impression listener.
            splashAd.setInteractionListener(null);
            splashAd = null;
        }
    }

    /**
     * A win passes both prices to the ad. A loss passes them with the fixed reason "1006". Nothing
     * happens after destroy.
     */
    public void biddingResult(boolean success, int winBidPrice, int lossWinBidPrice, int lossCode) {
        if (success) {
            if (splashAd != null) {
                splashAd.win(winBidPrice, lossWinBidPrice);
            }
        } else {
            if (splashAd != null) {
                splashAd.loss(winBidPrice, lossWinBidPrice, "1006");
            }
        }
    }
}
