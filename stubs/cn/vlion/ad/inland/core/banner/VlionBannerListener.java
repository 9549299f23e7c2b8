// Plain stand-in for the Vlion SDK's banner callbacks.
package cn.vlion.ad.inland.core.banner;

import cn.vlion.ad.inland.core.config.VlionAdError;

public interface VlionBannerListener {
    void onAdLoadSuccess(double price);

    void onAdLoadFailure(VlionAdError error);

    void onAdRenderSuccess();

    void onAdRenderFailure(VlionAdError error);

    void onAdExposure();

    void onAdClick();

    void onAdClose();

    void onAdShowFailure(VlionAdError error);
}
