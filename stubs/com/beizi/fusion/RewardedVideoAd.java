// Plain stand-in for the BeiZi fusion SDK's rewarded video: no BeiZi ad service is reachable, so a load is answered
// on the main looper with a plain ad (price 0) for a non-empty slot id (else error 3001); shown, it draws nothing and
// reports shown, complete, rewarded and closed.
package com.beizi.fusion;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class RewardedVideoAd {
    private final String slotId;
    private final RewardedVideoAdListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean valid;

    public RewardedVideoAd(Context context, String slotId, RewardedVideoAdListener listener, long timeout, int type) {
        this.slotId = slotId;
        this.listener = listener;
    }

    public void loadAd() {
        main.post(() -> {
            if (slotId == null || slotId.isEmpty()) {
                listener.onRewardedVideoAdFailedToLoad(3001);
                return;
            }
            valid = true;
            listener.onRewardedVideoAdLoaded();
            listener.onRewardedVideoCacheSuccess();
        });
    }

    public boolean isValid() {
        return valid;
    }

    public int getEcpm() {
        return 0;
    }

    public void showAd(Activity activity) {
        if (!valid) {
            listener.onRewardedVideoPlayError();
            return;
        }
        valid = false;
        main.post(() -> {
            listener.onRewardedVideoAdShown();
            listener.onRewardedVideoComplete();
            listener.onRewarded();
            listener.onRewardedVideoAdClosed();
        });
    }

    public void sendWinNotificationWithInfo(Map<String, String> info) {
    }

    public void sendLossNotificationWithInfo(Map<String, String> info) {
    }

    public void destroy() {
        valid = false;
    }
}
