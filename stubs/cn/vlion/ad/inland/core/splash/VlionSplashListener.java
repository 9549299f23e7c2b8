// Plain stand-in for the Vlion SDK's splash callbacks.
package cn.vlion.ad.inland.core.splash;

import cn.vlion.ad.inland.core.config.VlionAdError;

public interface VlionSplashListener {
    void onAdLoadSuccess(double price);

    void onAdLoadFailure(VlionAdError error);

    void onAdRenderSuccess();

    void onAdRenderFailure(VlionAdError error);

    void onAdExposure();

    void onAdClick();

    void onAdSkip();

    void onAdClose();

    void onAdShowFailure(VlionAdError error);
}
