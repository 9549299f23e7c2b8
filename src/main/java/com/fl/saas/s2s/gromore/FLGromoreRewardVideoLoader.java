/*
 * Wraps an FL rewarded video in the GroMore custom reward-video loader. load builds an FLVideo for
 * the mediation slot, adds a reward check listener when the AdSlot carries a user id, and requests
 * the video. The video listener maps FL show, close, prepare, reward, completion, click, skip and
 * failure events onto the base class's call* notifications, and flags make sure show and failure
 * are each forwarded once. The transaction id caught by the check listener is later attached to
 * the reward item. The FLVideo field is used by isReadyCondition, showAd and receiveBidResult
 * until onDestroy sets it to null.
 */
package com.fl.saas.s2s.gromore;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;
import com.fl.saas.adx.api.FLVideo;
import com.fl.saas.adx.base.exception.FLError;
import com.fl.saas.adx.base.interfaces.AdViewVideoCheckListener;
import com.fl.saas.adx.base.interfaces.AdViewVideoListener;
import com.fl.saas.adx.util.CommConstant;
import com.fl.saas.adx.util.DeviceUtil;
import com.fl.saas.adx.util.LogcatUtil;

import java.util.HashMap;
import java.util.Map;

public class FLGromoreRewardVideoLoader extends MediationCustomRewardVideoLoader {
    private static final String TAG = CommConstant.getClassTag("FLGromore", FLGromoreRewardVideoLoader.class);

    private FLVideo ydVideo;
    private boolean hasBackDisplay = false;
    /**
     * Guards onAdFailed so that only the first failure becomes callLoadFail, and later failures
     * are only logged.
     */
    private boolean hasBackFail;
    /**
     * Filled by onVideoCheckReward, and only when a user id was set. Otherwise it stays null and
     * the reward item returns no custom data.
     */
    private String mTransID;

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig iMediation) {
        String slotId = iMediation.getADNNetworkSlotId();
        String userId = "", userData = "";
        // Reading the user fields is wrapped in try, so an AdSlot that throws leaves both as empty
        // strings and the load goes on.
        try {
            if (adSlot != null) {
                userId = adSlot.getUserID();
                userData = adSlot.getUserData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        FLVideo.Builder builder = new FLVideo.Builder(context).setKey(slotId).setMute(false);
        // With an empty or null user id, neither the user data nor the check listener is set, so
        // no transaction id is ever recorded.
        if (!TextUtils.isEmpty(userId)) {
            builder.setUserId(userId).setCustomData(userData).setAdViewVideoCheckListener(new AdViewVideoCheckListener() {
                @Override
                public void onVideoCheckReward(String transId) {
                    mTransID = transId;
                }
            });
        }
        ydVideo = builder.setVideoListener(new AdViewVideoListener() {
            public void onAdShow() {
                LogcatUtil.d(TAG, "onAdShow");
                if (!hasBackDisplay) {
                    hasBackDisplay = true;
                    callRewardVideoAdShow();
                }
            }

            public void onAdClose() {
                LogcatUtil.d(TAG, "onAdClose");
                callRewardVideoAdClosed();
            }

            public void onVideoPrepared() {
                LogcatUtil.d(TAG, "onVideoPrepared");
                // Client bidding sends the eCPM with the success, clamped to 0 if negative.
                // callAdVideoCache follows the success in both branches.
                if (isClientBidding()) {
                    double biddingPrice = ydVideo.getECPM();
                    if (biddingPrice < 0) {
                        biddingPrice = 0;
                    }
                    callLoadSuccess(biddingPrice);
                } else {
                    callLoadSuccess();
                }
                callAdVideoCache();
            }

            public void onVideoReward(double v) {
                LogcatUtil.d(TAG, "onVideoReward");
                // The reward item always verifies as true, with amount 0 and an empty name. Its
                // only payload is a single transID entry, present when a transaction id was caught
                // before the reward fired.
                callRewardVideoRewardVerify(new MediationRewardItem() {
                    @Override
                    public Map<String, Object> getCustomData() {
                        if (!TextUtils.isEmpty(mTransID)) {
                            HashMap<String, Object> customData = new HashMap<>();
                            customData.put("transID", mTransID);
                            return customData;
                        }
                        return null;
                    }

                    @Override
                    public float getAmount() {
                        return 0;
                    }

                    @Override
                    public String getRewardName() {
                        return "";
                    }

                    @Override
                    public boolean rewardVerify() {
                        return true;
                    }
                });
            }

            public void onVideoCompleted() {
                LogcatUtil.d(TAG, "onVideoCompleted");
                callRewardVideoComplete();
            }

            public void onAdClick(String s) {
                LogcatUtil.d(TAG, "onAdClick");
                callRewardVideoAdClick();
            }

            public void onSkipVideo() {
                LogcatUtil.d(TAG, "onSkipVideo");
                callRewardVideoSkippedVideo();
            }

            public void onAdFailed(FLError flError) {
                LogcatUtil.d(TAG, "onAdFailed:" + flError);
                if (!hasBackFail) {
                    hasBackFail = true;
                    callLoadFail(flError.getCode(), flError.getMsg());
                }
            }
        }).build();
        ydVideo.requestRewardVideo();
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        if (ydVideo != null && ydVideo.isReady()) {
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void onDestroy() {
        if (ydVideo != null) {
            ydVideo.destroy();
            ydVideo = null;
        }
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
        super.receiveBidResult(win, winnerPrice, loseReason, extra);
        try {
            if (ydVideo != null) {
                // The winner price is truncated to int and sent with a fixed third argument of 0.
                // Exceptions are printed and swallowed.
                ydVideo.biddingResultUpload(win, (int) winnerPrice, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showAd(Activity activity) {
        // The field is checked again on the UI thread, because onDestroy may set it to null before
        // the posted task runs.
        DeviceUtil.postUI(() -> {
            if (ydVideo != null) {
                ydVideo.show(activity);
            }
        });
    }

    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }
}
