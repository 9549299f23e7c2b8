// Plain stand-in for the UBiX SSP SDK's rewarded video (load and the rest: UBiXAdBase): shown, it draws nothing and
// reports exposed, play start and end, the verified reward and closed.
package com.ubix.ssp.open.video;

import android.app.Activity;

import com.ubix.ssp.open.AdError;
import com.ubix.ssp.open.UBiXAdBase;

public class UBiXRewardVideoManager extends UBiXAdBase {
    private UBiXRewardVideoAdListener listener;

    public void loadRewardVideoAd(Activity activity, String slotId, UBiXRewardVideoExtra extra, UBiXRewardVideoAdListener listener) {
        this.slotId = slotId;
        this.listener = listener;
    }

    @Override
    protected void onLoadFailed(AdError error) {
        listener.onError(error);
    }

    @Override
    protected void onLoaded() {
        listener.onAdLoadSucceed();
        listener.onVideoCached();
    }

    public void showRewardVideo(Activity activity) {
        if (!takeForShow()) return;
        main.post(() -> {
            listener.onAdExposed();
            listener.onVideoPlayStarted();
            listener.onVideoPlayCompleted();
            listener.onVideoRewarded();
            listener.onVideoRewardVerify(true, new UBiXRewardInfo());
            listener.onAdClosed();
        });
    }
}
