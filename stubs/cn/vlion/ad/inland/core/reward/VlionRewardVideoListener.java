// Plain stand-in for the Vlion SDK's rewarded-video callbacks.
package cn.vlion.ad.inland.core.reward;

import cn.vlion.ad.inland.core.config.VlionAdError;

public interface VlionRewardVideoListener {
    void onAdLoadSuccess(double price);

    void onAdLoadFailure(VlionAdError error);

    void onAdRenderSuccess();

    void onAdRenderFailure(VlionAdError error);

    void onAdExposure();

    void onAdClick();

    void onVideoStart();

    void onVideoCompleted();

    void onAdReward();

    void onAdVideoSkip();

    void onAdClose();

    void onAdShowFailure(VlionAdError error);

    void onAdPlayFailure(VlionAdError error);
}
