// Plain stand-in for the Vlion SDK's rewarded video (load and the rest: VlionAdBase): shown, it draws nothing and
// reports exposure, video start and end, the reward and close.
package cn.vlion.ad.inland.core.reward;

import android.app.Activity;
import android.content.Context;

import cn.vlion.ad.inland.core.config.VlionAdBase;
import cn.vlion.ad.inland.core.config.VlionSlotConfig;

public class VlionRewardedVideoAd extends VlionAdBase<VlionRewardVideoListener> {

    public VlionRewardedVideoAd(Context context, VlionSlotConfig config) {
        super(config);
    }

    public void setVlionRewardVideoListener(VlionRewardVideoListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        if (!takeForShow()) return;
        main.post(() -> {
            listener.onAdExposure();
            listener.onVideoStart();
            listener.onVideoCompleted();
            listener.onAdReward();
            listener.onAdClose();
        });
    }
}
