package com.meishu.sdk.core.ad.banner;

import com.meishu.sdk.core.utils.AdError;

public interface BannerAdLoadListener<T> {
    void onLoadSuccess(T ad);

    void onRenderSuccess(T ad);

    void onLoadFail(AdError error);

    void onAdFail(T ad, AdError error, int position);
}
