package com.meishu.sdk.core.ad.banner;

import com.meishu.sdk.core.ad.AdEventLoader;

public interface BannerAdLoadListener<T> extends AdEventLoader.Listener<T> {
}
