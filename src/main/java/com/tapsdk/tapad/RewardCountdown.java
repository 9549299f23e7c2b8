package com.tapsdk.tapad;

import android.os.CountDownTimer;

import com.tapsdk.tapad.model.entities.AdInfo;

/** The reward screen's countdown of the ad's incentive time: its listener shows the time left and is told when it ends. */
public final class RewardCountdown {

    public interface Listener {
        void onCountdownStart(long totalMillis);

        void onCountdownTick(long remainingMillis);

        void onCountdownFinish();
    }

    public final AdInfo adInfo;
    public long remainingMillis;
    public CountDownTimer countDownTimer;
    public Listener listener;
    public boolean finished;

    public RewardCountdown(AdInfo adInfo) {
        this.adInfo = adInfo;
        this.remainingMillis = (long) adInfo.incentiveTime * 1000L;
    }

    public void start() {
        if (countDownTimer == null && listener != null) {
            listener.onCountdownStart((long) adInfo.incentiveTime * 1000L);
            countDownTimer = new RewardCountDownTimer(this, remainingMillis);
            countDownTimer.start();
        }
    }

    public void cancel() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /** Ends the countdown now (time up, or cut short by the skip button); the listener hears it once. */
    public void finishCountdown() {
        cancel();
        remainingMillis = 0L;
        if (finished) return;
        finished = true;
        if (listener != null) {
            listener.onCountdownFinish();
        }
    }
}
