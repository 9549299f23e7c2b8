// Plain stand-in for the Vlion SDK's feed callbacks.
package cn.vlion.ad.inland.core.feed;

import android.view.View;

import cn.vlion.ad.inland.core.config.VlionAdError;

public interface VlionFeedListener {
    void onAdLoadSuccess(double price);

    void onAdLoadFailure(VlionAdError error);

    void onAdRenderSuccess(View view);

    void onAdRenderFailure(VlionAdError error);

    void onAdExposure();

    void onAdClick();

    void onAdClose();

    void onAdShowFailure(VlionAdError error);
}
