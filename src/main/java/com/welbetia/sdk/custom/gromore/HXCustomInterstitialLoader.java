/*
 * Adapts an HX interstitial ad to the mediation framework's custom interstitial loader. load
 * builds a request from the configured network slot id inside a task passed to
 * ThreadUtils.runOnThreadPool, creates the ad and starts loading it. The ad's load and interaction
 * callbacks are then relayed to the framework's call* methods. The ad is kept in one volatile
 * field shared by load, receiveBidResult and showAd, so until load's task has created it, showAd
 * reports a failure and bid results are dropped.
 */
package com.welbetia.sdk.custom.gromore;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.welbetia.sdk.api.AdError;
import com.welbetia.sdk.api.interstitial.HXInterstitialAd;
import com.welbetia.sdk.api.interstitial.HXInterstitialAdInteractionListener;
import com.welbetia.sdk.api.interstitial.HXInterstitialAdListener;
import com.welbetia.sdk.api.interstitial.HXInterstitialAdRequest;
import com.welbetia.sdk.core.ad.AdErrorInfo;

import java.util.Map;

public class HXCustomInterstitialLoader extends MediationCustomInterstitialLoader {

    private static final String TAG = "HXCustomInterstitialLoader";

    /**
     * Assigned inside load's pooled task and read by receiveBidResult and showAd on other threads;
     * volatile makes that assignment visible to them. It stays null until load's task runs.
     */
    private volatile HXInterstitialAd interstitialAd;

    /**
     * True only when the framework reports bidding type 1; this decides whether a load success
     * carries a price.
     */
    public boolean isClientBidding() {
        int biddingType = getBiddingType();
        return biddingType == 1;
    }

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
        ThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                HXInterstitialAdRequest request = new HXInterstitialAdRequest.Builder()
                        .setSlotId(serviceConfig.getADNNetworkSlotId())
                        .build();
                // The field is assigned before loadAd runs, so bid results and show requests can
                // reach the ad as soon as loading starts.
                interstitialAd = new HXInterstitialAd(ContextUtil.getContext(context), request, new HXInterstitialAdListener() {
                    @Override
                    public void onAdLoadError(AdError error) {
                        callLoadFail(error.getCode(), error.getMsg());
                    }

                    @Override
                    public void onAdLoadSuccess(HXInterstitialAd ad) {
                        Log.d(TAG, "onAdLoadSuccess");
                        if (isClientBidding()) {
                            double price = ad.getECPM();
                            // A negative eCPM is clamped to zero before it is reported, e.g. -1
                            // becomes 0 while 12.5 passes through unchanged.
                            price = price < 0 ? 0 : price;
                            callLoadSuccess(price);
                        } else {
                            callLoadSuccess();
                        }

                        // The interaction listener is attached only after a successful load, so
                        // click, close and show events are forwarded only for an ad that loaded.
                        ad.setInteractionListener(new HXInterstitialAdInteractionListener() {
                            @Override
                            public void onAdClick() {
                                callInterstitialAdClick();
                            }

                            @Override
                            public void onAdClose() {
                                callInterstitialClosed();
                            }

                            @Override
                            public void onAdShow() {
                                callInterstitialShow();
                            }

                            @Override
                            public void onAdShowError(AdError error) {
                                callLoadFail(error.getCode(), error.getMsg());
                            }
                        });
                    }
                });

                interstitialAd.loadAd();
            }
        });
    }

    @Override
    public void receiveBidResult(boolean win, double winPrice, int loseReason, Map<String, Object> extra) {
        if (win) { // 竞价成功
            Log.d(TAG, "竞价成功，获胜价格: " + winPrice);
            // A bid result that arrives before load has created the ad is dropped without notice.
            if (interstitialAd != null) {
                interstitialAd.win(winPrice);
            }
        } else { // 竞价失败
            Log.d(TAG, "竞价失败，原因: " + HXBidingUtil.getLoseReasonText(loseReason) + ", 获胜价格: " + winPrice);
            if (interstitialAd != null) {
                // HXBidingUtil turns the framework's lose reason into the HX loss code, which is
                // sent along with the winning price.
                interstitialAd.loss(winPrice, HXBidingUtil.getLoseCode(loseReason));
            }
        }
    }

    @Override
    public void showAd(Activity activity) {
        // Showing before load has created the ad is reported through callLoadFail with the
        // ERROR_SHOW_AD_IS_NULL code and message.
        if (interstitialAd == null) {
            callLoadFail(AdErrorInfo.ERROR_SHOW_AD_IS_NULL.getCode(), AdErrorInfo.ERROR_SHOW_AD_IS_NULL.getMsg());
        } else {
            Log.d(TAG, "HXCustomInterstitialLoader 自定义的showAd");
            // The posted task runs later on another thread, so it reads the field again instead of
            // trusting the earlier check.
            ThreadUtils.runOnUIThreadByThreadPool(() -> {
                if (interstitialAd != null) {
                    interstitialAd.showAd(activity);
                }
            });
        }
    }
}
