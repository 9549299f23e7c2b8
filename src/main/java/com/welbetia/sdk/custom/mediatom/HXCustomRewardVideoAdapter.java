/*
 * Adapts the SDK's rewarded video ad to the mediation layer's rewarded adapter.
 * loadCustomNetworkAd must run first: it stores the ad in rewardVideoAd. Only after a successful
 * load does it set the eCPM, notify the load listener and wire playback events to the inherited
 * impression listener. isVideoReady returns false, and show and biddingResult do nothing, while
 * the stored ad is null; that is the case before loading and after destroy.
 */
package com.welbetia.sdk.custom.mediatom;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.welbetia.sdk.api.AdError;
import com.welbetia.sdk.api.rewardvideo.HXRewardVideoAd;
import com.welbetia.sdk.api.rewardvideo.HXRewardVideoAdInteractionListener;
import com.welbetia.sdk.api.rewardvideo.HXRewardVideoAdListener;
import com.welbetia.sdk.api.rewardvideo.HXRewardVideoAdRequest;
import com.yd.saas.base.custom.rewardvideo.CustomRewardVideoAdapter;

import java.util.Map;

/**
 * 激励视频广告自定义适配器。
 * <p>
 * 适配 {@link HXRewardVideoAd} 的加载、展示、竞价等接口。
 */
public class HXCustomRewardVideoAdapter extends CustomRewardVideoAdapter {

    /**
     * Assigned before loadAd is called and cleared in destroy; every other method checks it for
     * null.
     */
    private HXRewardVideoAd rewardVideoAd;

    public void loadCustomNetworkAd(Context context,
                                    Map<String, Object> serverExtra,
                                    Map<String, Object> localExtra) {
        // A missing key yields a null id, and a non-String value throws ClassCastException.
        String appId = (String) serverExtra.get("app_id");
        String slotId = (String) serverExtra.get("slot_id");

        HXCustomInit.getInstance().init(context, appId);

        HXRewardVideoAdRequest request = ((HXRewardVideoAdRequest.Builder) new HXRewardVideoAdRequest.Builder()
                .setSlotId(slotId))
                .build();

        rewardVideoAd = new HXRewardVideoAd(context, request, new HXRewardVideoAdListener() {
            @Override
            public void onAdLoadSuccess(HXRewardVideoAd ad) {
                // The eCPM is narrowed to int, so 35.8 becomes 35, and it is set before
                // onAdDataLoaded so the value is already in place when the load listener runs.
                setECPM((int) ad.getECPM());
                if (mLoadListener != null) {
                    mLoadListener.onAdDataLoaded();
                }
                // Playback events are wired only after the load listener has been told. Each event
                // is forwarded only when mImpressionEventListener is set.
                ad.setInteractionListener(new HXRewardVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        // The ad's show event is reported to the mediation layer as the start of
                        // playback.
                        if (mImpressionEventListener != null) {
                            mImpressionEventListener.onRewardedVideoAdPlayStart();
                        }
                    }

                    @Override
                    public void onAdShowError(AdError error) {
                        // Show errors are only logged, not forwarded; "unknown" is logged when the
                        // error is null.
                        Log.e("HXCustomRewardVideoAdapter", "onAdShowError: "
                                + (error != null ? error.getMsg() : "unknown"));
                    }

                    @Override
                    public void onVideoAdPlayStart() {
                    }

                    @Override
                    public void onVideoAdPlayEnd() {
                        if (mImpressionEventListener != null) {
                            mImpressionEventListener.onRewardedVideoAdPlayEnd();
                        }
                    }

                    @Override
                    public void onVideoAdPlayError(AdError error) {
                        Log.e("HXCustomRewardVideoAdapter", "onVideoAdPlayError: "
                                + (error != null ? error.getMsg() : "unknown"));
                    }

                    @Override
                    public void onUserRewarded() {
                        // onUserRewarded is the only path that reports a reward.
                        if (mImpressionEventListener != null) {
                            mImpressionEventListener.onReward();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        if (mImpressionEventListener != null) {
                            mImpressionEventListener.onRewardedVideoAdClosed();
                        }
                    }

                    @Override
                    public void onAdClick() {
                        if (mImpressionEventListener != null) {
                            mImpressionEventListener.onRewardedVideoAdPlayClicked();
                        }
                    }
                });
            }

            @Override
            public void onAdLoadError(AdError error) {
                if (mLoadListener != null) {
                    // The numeric error code is converted to a string for the load listener.
                    mLoadListener.onAdLoadError(String.valueOf(error.getCode()), error.getMsg());
                }
            }
        });
        rewardVideoAd.loadAd();
    }

    /**
     * False before loading, after destroy, or while the SDK reports the ad as not ready.
     */
    public boolean isVideoReady() {
        return rewardVideoAd != null && rewardVideoAd.isReady();
    }

    public void
    show(Activity activity) {
        // A call before loading or after destroy is ignored.
        if (rewardVideoAd != null) {
            rewardVideoAd.showAd(activity);
        }
    }

    @Override
    public void destroy() {
        // The base class is torn down first. Then the ad is destroyed and its reference cleared,
        // so later calls do nothing.
        super.destroy();
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
            rewardVideoAd = null;
        }
    }

    /**
     * A win passes both prices to the ad. A loss passes them with the fixed reason "1006".
     */
    public void biddingResult(boolean success, int winBidPrice, int lossWinBidPrice, int lossCode) {
        if (success) {
            if (rewardVideoAd != null) {
                rewardVideoAd.win(winBidPrice, lossWinBidPrice);
            }
        } else {
            if (rewardVideoAd != null) {
                rewardVideoAd.loss(winBidPrice, lossWinBidPrice, "1006");
            }
        }
    }
}
