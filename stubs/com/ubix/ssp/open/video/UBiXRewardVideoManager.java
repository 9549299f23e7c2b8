// Plain stand-in for the UBiX SSP SDK's rewarded video: no UBiX ad service is reachable, so a load is answered on
// the main looper with a plain ad (price 0) for a non-empty slot id (else error 40001); shown, it draws nothing and
// reports exposed, play start and end, the verified reward and closed.
package com.ubix.ssp.open.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ubix.ssp.open.AdError;
import com.ubix.ssp.open.UBiXAdLossInfo;

public class UBiXRewardVideoManager {
    private final Handler main = new Handler(Looper.getMainLooper());
    private String slotId;
    private UBiXRewardVideoAdListener listener;
    private boolean valid;

    public void loadRewardVideoAd(Activity activity, String slotId, UBiXRewardVideoExtra extra, UBiXRewardVideoAdListener listener) {
        this.slotId = slotId;
        this.listener = listener;
    }

    public void loadAd() {
        main.post(() -> {
            if (slotId == null || slotId.isEmpty()) {
                listener.onError(new AdError(40001, "no ad for an empty slot id"));
                return;
            }
            valid = true;
            listener.onAdLoadSucceed();
            listener.onVideoCached();
        });
    }

    public boolean isValid() {
        return valid;
    }

    public long getPrice() {
        return 0;
    }

    public void showRewardVideo(Activity activity) {
        if (!valid) return;
        valid = false;
        main.post(() -> {
            listener.onAdExposed();
            listener.onVideoPlayStarted();
            listener.onVideoPlayCompleted();
            listener.onVideoRewarded();
            listener.onVideoRewardVerify(true, new UBiXRewardInfo());
            listener.onAdClosed();
        });
    }

    public void winNotice(int price) {
    }

    public void lossNotice(UBiXAdLossInfo info) {
    }

    public void destroy() {
        valid = false;
    }
}
