/*
 * Adapts an HX splash ad to the mediation framework's custom splash loader. load creates the ad
 * inside a pooled task and reports success or failure, with a price when client bidding is on.
 * showAd attaches the interaction listener and shows the ad inside the given container in a posted
 * task. The ad sits in one volatile field shared by isReadyCondition, receiveBidResult and showAd,
 * and each of them treats a null field as nothing to act on.
 */
package com.welbetia.sdk.custom.gromore;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash.MediationCustomSplashLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.welbetia.sdk.api.AdError;
import com.welbetia.sdk.api.splash.HXSplashAd;
import com.welbetia.sdk.api.splash.HXSplashAdInteractionListener;
import com.welbetia.sdk.api.splash.HXSplashAdListener;
import com.welbetia.sdk.api.splash.HXSplashAdRequest;
import com.welbetia.sdk.core.ad.AdErrorInfo;

import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class HXCustomSplashLoader extends MediationCustomSplashLoader {

    private static final String TAG = "HXCustomSplashLoader";

    /**
     * Set inside load's pooled task from the context passed to load, then used to build the splash
     * ad.
     */
    private Context mContext;
    /**
     * Assigned inside load's pooled task and read from other threads; volatile makes that
     * assignment visible to them.
     */
    private volatile HXSplashAd splashAd;

    public boolean isClientBidding() {
        int biddingType = getBiddingType();
        return biddingType == 1;
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {

        // Readiness is computed as a pooled task and awaited through its Future, in the same way
        // as in the reward loader.
        Future<MediationConstant.AdIsReadyStatus> future = ThreadUtils.runOnThreadPool(() -> {
            if (splashAd != null && splashAd.isReady()) {
                return MediationConstant.AdIsReadyStatus.AD_IS_READY;
            }
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        });

        try {
            // The wait is capped at 500 ms. A timeout or any other exception yields
            // AD_IS_NOT_READY through the catch below.
            MediationConstant.AdIsReadyStatus status = future.get(500, TimeUnit.MILLISECONDS);
            if (status != null) {
                return status;
            } else {
                return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
        Log.d(TAG, "load");
        ThreadUtils.runOnThreadPool(() -> {
            Log.d(TAG, "load thread");
            mContext = ContextUtil.getContext(context);
            final HXSplashAdRequest request = new HXSplashAdRequest.Builder()
                    .setSlotId(serviceConfig.getADNNetworkSlotId())
                    .build();

            splashAd =  new HXSplashAd(mContext, request, new HXSplashAdListener() {
                @Override
                public void onAdLoadError(AdError error) {
                    Log.d(TAG, "onAdLoadError" + " code: " + error.getCode() + ", msg: " + error.getMsg());
                    callLoadFail(error.getCode(), error.getMsg());
                }

                @Override
                public void onAdLoadSuccess(HXSplashAd ad) {
                    // isClientBidding is evaluated here only for the log line; the branch below
                    // asks the framework again.
                    Log.d(TAG, "onAdLoadSuccess, isClientBidding:" + isClientBidding());

                    if (isClientBidding()) {
                        double price = splashAd.getECPM();
                        // A negative eCPM is clamped to 0 before callLoadSuccess, e.g. -3 becomes
                        // 0.
                        price = price < 0 ? 0 : price;
                        callLoadSuccess(price);
                    } else {
                        callLoadSuccess();
                    }
                }
            });

            splashAd.loadAd();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void receiveBidResult(boolean win, double winPrice, int loseReason, Map<String, Object> extra) {
        if (win) { // 竞价成功
            Log.d(TAG, "竞价成功，获胜价格: " + winPrice);
            if (splashAd != null) {
                splashAd.win(winPrice);
            }
        } else { // 竞价失败
            Log.d(TAG, "竞价失败，原因: " + HXBidingUtil.getLoseReasonText(loseReason) + ", 获胜价格: " + winPrice);
            if (splashAd != null) {
                splashAd.loss(winPrice, HXBidingUtil.getLoseCode(loseReason));
            }
        }
    }

    @Override
    public void showAd(ViewGroup container) {
        // A show request before load has created the ad is reported through callLoadFail with the
        // ERROR_SHOW_AD_IS_NULL code and message, and nothing is posted.
        if (splashAd == null) {
            callLoadFail(AdErrorInfo.ERROR_SHOW_AD_IS_NULL.getCode(), AdErrorInfo.ERROR_SHOW_AD_IS_NULL.getMsg());
            return;
        }

        ThreadUtils.runOnUIThreadByThreadPool(() -> {
            // Checked again because the posted task reads the field later, on another thread.
            if (splashAd == null) {
                return;
            }
            // Unlike the interstitial and reward loaders, the splash listener is attached at show
            // time, so click, close, show and skip events are forwarded only for an ad that has
            // been shown.
            splashAd.setInteractionListener(new HXSplashAdInteractionListener() {
                @Override
                public void onAdClick() {
                    callSplashAdClicked();
                }

                @Override
                public void onAdClose() {
                    callSplashAdDismiss();
                }

                @Override
                public void onAdShow() {
                    callSplashAdShow();
                }

                @Override
                public void onAdShowError(AdError error) {
                    // Show errors are only logged and are not passed on to the framework; a null
                    // error is logged as "unknown".
                    Log.e(TAG, "onAdShowError: " + (error != null ? error.getMsg() : "unknown"));
                }

                @Override
                public void onAdSkip() {
                    callSplashAdSkip();
                }
            });

            // The ad receives the context returned by ContextUtil for the container's context,
            // together with the container it should draw into.
            splashAd.showAd(ContextUtil.getContext(container.getContext()), container);
        });
    }
}
