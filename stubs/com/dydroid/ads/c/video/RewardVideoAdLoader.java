// Plain stand-in for the Dydroid rewarded video: no Dydroid ad service is reachable, so a load is answered on the
// main looper with a plain ad (a position id is needed, else error 40001); shown, it draws nothing and plays through.
package com.dydroid.ads.c.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dydroid.ads.c.ADError;

public class RewardVideoAdLoader {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String posId;
    private final RewardVideoADListener listener;

    public RewardVideoAdLoader(Activity activity, String posId, String userId, int rewardAmount, String rewardName,
                               RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void load() {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(posId)) {
                    listener.onADError(new ADError(40001, "no ad for an empty position id"));
                    return;
                }
                listener.onAdLoaded();
            }
        });
    }

    public void show(Activity activity) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
                listener.onAdExposure();
                listener.onAdVideoCompleted();
                listener.onAdReward();
                listener.onAdDismissed();
            }
        });
    }
}
