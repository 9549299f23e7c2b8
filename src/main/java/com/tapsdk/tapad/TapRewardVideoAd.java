package com.tapsdk.tapad;

import android.app.Activity;

import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.stub.activity.Stub_Standard_Portrait_Activity;

/** The network's reward video ad: show opens the SDK's reward screen, whose controller, countdown, skip and close report to the ad's listener (a video error once disposed or expired). */
public final class TapRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onAdClick(TapRewardVideoAd ad);

        void onAdClose(TapRewardVideoAd ad);

        void onAdShow(TapRewardVideoAd ad);

        void onAdValidShow(TapRewardVideoAd ad);

        void onRewardVerify(TapRewardVideoAd ad, boolean rewardVerify, int rewardAmount, String rewardName,
                            int code, String msg);

        void onSkippedVideo(TapRewardVideoAd ad);

        void onVideoComplete(TapRewardVideoAd ad);

        void onVideoError(TapRewardVideoAd ad);
    }

    public final AdRequest request;
    public final AdInfo adInfo;
    public RewardAdInteractionListener listener;
    boolean disposed;

    TapRewardVideoAd(AdRequest request, AdInfo adInfo) {
        this.request = request;
        this.adInfo = adInfo;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public long getPrice() {
        return 0L;
    }

    public boolean isValid() {
        return !disposed && adInfo.expireTime * 1000L > ScreenUtils.getBeijingTimeMillis();
    }

    public void showRewardVideoAd(Activity activity) {
        RewardAdInteractionListener l = listener;
        if (l == null) return;
        if (!isValid()) {
            l.onVideoError(this);
            return;
        }
        activity.startActivity(Stub_Standard_Portrait_Activity.createIntent(activity, this));
    }

    /** Releases the ad; a screen still showing it hears the ad's track event and finishes. */
    public void dispose() {
        EventBus.instance.post(new ActivityLifecycleDelegate.TrackEvent(adInfo.trackId));
        disposed = true;
        listener = null;
    }
}
