/*
 * Click handler for the skip control of the portrait reward activity. A click within one second of
 * the previous one is dropped. Otherwise the install floating layer is hidden, and depending on
 * btnInteractionInfo.value the ad is either skipped after 300 ms with the close callback fired, or
 * the reward countdown is cut to accelerateTime seconds with a tip shown for one second. Each
 * accepted click reports event 15.
 */
package com.tapsdk.tapad;

import android.os.CountDownTimer;
import android.view.View;

import com.tapsdk.tapad.stub.activity.Stub_Standard_Portrait_Activity;

import java.util.Timer;
import java.util.TimerTask;

public final class SkipAdClickListener
        implements View.OnClickListener {

    public long lastClickTime;
    public final Stub_Standard_Portrait_Activity activity;

    public SkipAdClickListener(Stub_Standard_Portrait_Activity activity) {
        this.activity = activity;
        lastClickTime = 0L;
    }

    @Override
    public final void onClick(View v) {
        long timestamp = System.currentTimeMillis();
        long previousClickTime = lastClickTime;
        // Recorded even for dropped clicks, so rapid tapping extends the window: taps at 0, 800
        // and 1600 ms act only on the first.
        lastClickTime = timestamp;
        if (timestamp - previousClickTime < 1000L) {
            return;
        }

        activity.findViewById(R.id.tapad_install_floating_layer).setVisibility(View.GONE);

        // Value 1 selects acceleration; any other value skips the ad.
        if (activity.adInfo.btnInteractionInfo.value != 1) {
            // Skip the ad after a short delay, then notify the close callback
            v.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    activity.skipAd();
                    CloseCallback callback = activity.closeCallback;
                    if (callback != null) {
                        callback.onClose();
                    }
                }
            }, 300L);
        } else {
            // Shorten the remaining countdown
            int skipTime = activity.adInfo.getRewardPopupObject().accelerateTime;
            RewardCountdown countdown = activity.rewardCountdown;
            // With accelerateTime 5, 5000 ms is compared with what is left: 3000 ms left finishes
            // now, while 20000 ms left becomes 5000 ms.
            long skipMillis = (long) skipTime * 1000L;

            if (skipMillis >= countdown.remainingMillis) {
                countdown.finishCountdown();
            } else {
                countdown.remainingMillis = skipMillis;
                CountDownTimer cd = countdown.countDownTimer;
                if (cd != null) {
                    // The running timer is cancelled before a new one is created, so two timers
                    // never tick the same countdown.
                    cd.cancel();
                    countdown.countDownTimer = null;
                }
                // Without a listener, the shortened countdown is not restarted.
                if (countdown.countDownTimer == null && countdown.listener != null) {
                    // The listener gets the full incentiveTime in milliseconds, not the shortened
                    // remainder.
                    countdown.listener.onCountdownStart((long) countdown.adInfo.incentiveTime * 1000L);
                    countdown.countDownTimer = new com.tapsdk.tapad.RewardCountDownTimer(countdown, countdown.remainingMillis);
                    countdown.countDownTimer.start();
                }
            }

            View accelerateTip = activity.findViewById(R.id.tapad_accelerate_tip);
            accelerateTip.setVisibility(View.VISIBLE);

            // java.util.Timer runs its task on a background thread, so hiding the tip is posted to
            // the UI thread, and isFinishing is checked on both threads.
            activity.accelerateTipTimer = new Timer();
            activity.accelerateTipTimer.schedule(new TimerTask() {
                @Override
                public final void run() {
                    if (activity.isFinishing()) return;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            if (activity.isFinishing()) return;
                            activity.findViewById(R.id.tapad_accelerate_tip).setVisibility(View.GONE);
                        }
                    });
                }
            }, 1000L);
        }

        activity.eventReporter.report(activity, 15);
    }
}
