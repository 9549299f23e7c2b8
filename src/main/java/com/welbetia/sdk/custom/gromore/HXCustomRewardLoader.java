/*
 * Adapts an HX reward video ad to the mediation framework's custom reward loader. load builds a
 * request from the configured network slot id inside a pooled task, creates the ad and starts
 * loading it. After a successful load, the ad's play, show and reward events are relayed to the
 * framework's call* methods. The ad lives in one volatile field that isReadyCondition,
 * receiveBidResult, showAd and onDestroy all read. Each of these treats a null field as not ready
 * or does nothing, except showAd, which reports a failure.
 */
package com.welbetia.sdk.custom.gromore;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;
import com.welbetia.sdk.api.AdError;
import com.welbetia.sdk.api.rewardvideo.HXRewardVideoAd;
import com.welbetia.sdk.api.rewardvideo.HXRewardVideoAdInteractionListener;
import com.welbetia.sdk.api.rewardvideo.HXRewardVideoAdListener;
import com.welbetia.sdk.api.rewardvideo.HXRewardVideoAdRequest;
import com.welbetia.sdk.core.ad.AdErrorInfo;

import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class HXCustomRewardLoader extends MediationCustomRewardVideoLoader {

    private static final String TAG = "HXCustomRewardLoader";

    /**
     * Assigned inside load's pooled task and read from the framework's threads; volatile makes the
     * assignment visible across them.
     */
    private volatile HXRewardVideoAd rewardVideoAd;

    /**
     * True only when the framework reports bidding type 1; a load success then reports the clamped
     * eCPM as its price.
     */
    public boolean isClientBidding() {
        int biddingType = getBiddingType();
        return biddingType == 1;
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {

        // The readiness check is run as a pooled task whose Future the caller waits on, rather
        // than asking the ad directly on the calling thread.
        Future<MediationConstant.AdIsReadyStatus> future = ThreadUtils.runOnThreadPool(() -> {
            if (rewardVideoAd != null && rewardVideoAd.isReady()) {
                return MediationConstant.AdIsReadyStatus.AD_IS_READY;
            }
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        });

        try {
            // The caller blocks for at most 500 ms. A timeout throws, which the catch below turns
            // into AD_IS_NOT_READY, as it does any other failure of the task.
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
            final HXRewardVideoAdRequest request = new HXRewardVideoAdRequest.Builder()
                    .setSlotId(serviceConfig.getADNNetworkSlotId())
                    .build();
            // The field is assigned before loadAd runs, so the other methods can see the ad while
            // it is still loading.
            rewardVideoAd = new HXRewardVideoAd(ContextUtil.getContext(context), request, new HXRewardVideoAdListener() {
                @Override
                public void onAdLoadError(AdError error) {
                    Log.d(TAG, "onAdLoadError code: " + error.getCode() + " msg: " + error.getMsg());
                    callLoadFail(error.getCode(), error.getMsg());
                }

                @Override
                public void onAdLoadSuccess(HXRewardVideoAd ad) {
                    Log.d(TAG, "onLoadSuccess");
                    if (isClientBidding()) {
                        double price = ad.getECPM();
                        // A negative eCPM is reported as 0; a positive one such as 8.0 passes
                        // through unchanged.
                        price = price < 0 ? 0 : price;
                        callLoadSuccess(price);
                    } else {
                        callLoadSuccess();
                    }

                    // The listener goes on the field rather than on the callback's ad argument,
                    // and only after a successful load.
                    rewardVideoAd.setInteractionListener(new HXRewardVideoAdInteractionListener() {
                        @Override
                        public void onAdClick() {
                            callRewardVideoAdClick();
                        }

                        @Override
                        public void onAdClose() {
                            callRewardVideoAdClosed();
                        }

                        @Override
                        public void onAdShow() {
                            callRewardVideoAdShow();
                        }

                        @Override
                        public void onAdShowError(AdError error) {
                            // Show errors are reported through callRewardVideoError without the HX
                            // error's code or message.
                            callRewardVideoError();
                        }

                        @Override
                        public void onUserRewarded() {
                            // The reward amount and name come from the framework's own AdSlot, not
                            // from the HX ad. If the slot or its mediation slot is null, they stay
                            // 0 and the empty string.
                            float amount = 0;
                            String rewardName = "";
                            if (adSlot != null && adSlot.getMediationAdSlot() != null) {
                                amount = adSlot.getMediationAdSlot().getRewardAmount();
                            }

                            if (adSlot != null && adSlot.getMediationAdSlot() != null) {
                                rewardName = adSlot.getMediationAdSlot().getRewardName();
                            }

                            float finalAmount = amount;
                            String finalRewardName = rewardName;
                            // The reward item always reports the reward as verified and carries no
                            // custom data.
                            callRewardVideoRewardVerify(new MediationRewardItem() {
                                @Override
                                public float getAmount() {
                                    return finalAmount;
                                }

                                @Override
                                public Map<String, Object> getCustomData() {
                                    return null;
                                }

                                @Override
                                public String getRewardName() {
                                    return finalRewardName;
                                }

                                @Override
                                public boolean rewardVerify() {
                                    return true;
                                }
                            });
                        }

                        @Override
                        public void onVideoAdPlayEnd() {
                            callRewardVideoComplete();
                        }

                        @Override
                        public void onVideoAdPlayError(AdError error) {
                            callRewardVideoError();
                        }

                        // Play start has no framework counterpart here, so it is ignored.
                        @Override
                        public void onVideoAdPlayStart() {

                        }
                    });
                }
            });

            rewardVideoAd.loadAd();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the HX ad only if load has created it; the field itself is not cleared.
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
        }
    }

    @Override
    public void receiveBidResult(boolean win, double winPrice, int loseReason, Map<String, Object> extra) {
        if (win) { // 竞价成功
            Log.d(TAG, "竞价成功，获胜价格: " + winPrice);
            if (rewardVideoAd != null) {
                rewardVideoAd.win(winPrice);
            }
        } else { // 竞价失败
            Log.d(TAG, "竞价失败，原因: " + HXBidingUtil.getLoseReasonText(loseReason) + ", 获胜价格: " + winPrice);
            if (rewardVideoAd != null) {
                rewardVideoAd.loss(winPrice, HXBidingUtil.getLoseCode(loseReason));
            }
        }
    }

    @Override
    public void showAd(Activity activity) {
        if (rewardVideoAd == null) {
            callLoadFail(AdErrorInfo.ERROR_SHOW_AD_IS_NULL.getCode(), AdErrorInfo.ERROR_SHOW_AD_IS_NULL.getMsg());
        } else {
            // Unlike the interstitial loader, show runs directly on the calling thread without
            // being posted elsewhere.
            rewardVideoAd.showAd(activity);
        }
    }
}
