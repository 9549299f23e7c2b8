/*
 * Turns broadcasts about a reward video ad into calls on the ad's reward listener, chosen by the
 * intent's "event" extra; a null or unknown event is ignored. Show and error events also delete
 * the ad from the local ad cache by adId. Show also sends a show-success event with the eCPM and
 * the time since showTime. Close calls destroy on the ad after notifying the listener.
 */
package com.selvavio.ad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.selvavio.core.bean.BuriedDataBuilder;
import com.selvavio.core.bean.StarsAdError;
import com.selvavio.core.db.impl.DataHelperFactory;
import com.selvavio.core.statistics.StatisticsImpl;
import com.selvavio.open.logging.StarsLog;

public final class RewardVideoEventReceiver extends BroadcastReceiver {
    public final RewardVideoAdImpl rewardAd;

    public RewardVideoEventReceiver(RewardVideoAdImpl rewardAd) {
        this.rewardAd = rewardAd;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String event = intent.getStringExtra("event");
        String valid = intent.getStringExtra("valid");
        if (event == null) {
            return;
        }
        switch (event) {
            case "onVideoComplete":
                StarsLog.d(rewardAd.slotId, "ad video complete");
                if (rewardAd.rewardListener != null) {
                    rewardAd.rewardListener.onVideoComplete();
                }
                break;
            case "onVideoError":
                StarsLog.w(rewardAd.slotId, "ad video error");
                // The cached ad is deleted whether or not a listener is set. The render failure
                // 22003 is reported only when one is.
                DataHelperFactory.getInstance().deleteAdById(rewardAd.adId);
                if (rewardAd.rewardListener != null) {
                    rewardAd.reportShowFail(new StarsAdError("22003", "reward video ad render fail"));
                }
                break;
            case "onRewardArrived":
                StarsLog.d(rewardAd.slotId, "ad reward arrived");
                boolean validity = false;
                // Only the exact string "true" counts as a valid reward; a missing or different
                // value sends false.
                if (!TextUtils.isEmpty(valid) && "true".equals(valid)) {
                    validity = true;
                }
                if (rewardAd.rewardListener != null) {
                    rewardAd.rewardListener.onRewardArrived(validity);
                }
                break;
            case "onAdSkip":
                StarsLog.d(rewardAd.slotId, "ad skip");
                if (rewardAd.rewardListener != null) {
                    rewardAd.rewardListener.onAdSkip();
                }
                break;
            case "onAdClick":
                StarsLog.i(rewardAd.slotId, "reward video ad click");
                if (rewardAd.rewardListener != null) {
                    rewardAd.rewardListener.onAdClick();
                }
                break;
            case "onAdClose":
                if (rewardAd.rewardListener != null) {
                    rewardAd.rewardListener.onAdClose();
                }
                StarsLog.d(rewardAd.slotId, "ad close");
                // destroy comes last in this branch, after the listener has been told of the
                // close.
                rewardAd.destroy();
                break;
            case "onAdShow":
                try {
                    StarsLog.i(rewardAd.slotId, "reward video ad show");
                    //删除已经展示过的广告缓存数据
                    DataHelperFactory.getInstance().deleteAdById(rewardAd.adId);
                    if (rewardAd.rewardListener != null) {
                        rewardAd.rewardListener.onAdShow();
                    }
                    // The elapsed time runs from rewardAd.showTime. Anything thrown in this
                    // branch, including by the listener, is logged rather than passed on.
                    int eCPM = rewardAd.getECPM();
                    StatisticsImpl.getInstance().sendBuriedData("sdk_show_success", new BuriedDataBuilder().setSdkShow(rewardAd.slotId, rewardAd.requestId, "a0").setSdkShowSuccess(eCPM, System.currentTimeMillis() - rewardAd.showTime));
                } catch (Throwable throwable) {
                    StarsLog.e(throwable);
                }
                break;
            default:
                break;
        }

    }
}
