// Plain stand-in for what the Vlion SDK's interstitial, rewarded-video, splash and banner callbacks share.
package cn.vlion.ad.inland.core.config;

public interface VlionAdListener {
    void onAdLoadSuccess(double price);

    void onAdLoadFailure(VlionAdError error);

    void onAdRenderSuccess();

    void onAdRenderFailure(VlionAdError error);

    void onAdExposure();

    void onAdClick();

    void onAdClose();

    void onAdShowFailure(VlionAdError error);
}
