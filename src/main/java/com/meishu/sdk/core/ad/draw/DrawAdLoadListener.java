package com.meishu.sdk.core.ad.draw;

import com.meishu.sdk.core.utils.AdError;

public interface DrawAdLoadListener {
    void onLoadSuccess(IDrawAd ad);

    void onRenderSuccess(IDrawAd ad);

    void onLoadFail(AdError error);

    void onAdFail(IDrawAd ad, AdError error, int position);
}
