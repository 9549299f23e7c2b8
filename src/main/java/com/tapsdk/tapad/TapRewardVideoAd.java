package com.tapsdk.tapad;

import android.app.Activity;

/** Plain stand-in for the network's reward video: show plays nothing and reports show, valid show, complete, the granted reward (with the request's extra data) and close (a video error once disposed or expired). */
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

    final String extra1;
    final long expireTime;
    RewardAdInteractionListener listener;
    boolean disposed;

    TapRewardVideoAd(String extra1, long expireTime) {
        this.extra1 = extra1;
        this.expireTime = expireTime;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public long getPrice() {
        return 0L;
    }

    public boolean isValid() {
        return !disposed && expireTime > ScreenUtils.getBeijingTimeMillis();
    }

    public void showRewardVideoAd(Activity activity) {
        RewardAdInteractionListener l = listener;
        if (l == null) return;
        if (!isValid()) {
            l.onVideoError(this);
            return;
        }
        l.onAdShow(this);
        l.onAdValidShow(this);
        l.onVideoComplete(this);
        l.onRewardVerify(this, true, 0, null, 0, extra1);
        l.onAdClose(this);
    }

    public void dispose() {
        disposed = true;
        listener = null;
    }
}
