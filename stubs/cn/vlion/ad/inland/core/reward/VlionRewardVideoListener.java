// Plain stand-in for the Vlion SDK's rewarded-video callbacks (the shared ones: VlionAdListener).
package cn.vlion.ad.inland.core.reward;

import cn.vlion.ad.inland.core.config.VlionAdError;
import cn.vlion.ad.inland.core.config.VlionAdListener;

public interface VlionRewardVideoListener extends VlionAdListener {
    void onVideoStart();

    void onVideoCompleted();

    void onAdReward();

    void onAdVideoSkip();

    void onAdPlayFailure(VlionAdError error);
}
