// Plain stand-in for the Vlion SDK's draw callbacks.
package cn.vlion.ad.inland.core.draw;

import android.view.View;

import cn.vlion.ad.inland.core.config.VlionAdError;

public interface VlionDrawListener {
    void onAdLoadSuccess(double price);

    void onAdLoadFailure(VlionAdError error);

    void onAdRenderSuccess(View view);

    void onAdRenderFailure(VlionAdError error);

    void onAdExposure();

    void onAdClick();

    void onAdShowFailure(VlionAdError error);
}
