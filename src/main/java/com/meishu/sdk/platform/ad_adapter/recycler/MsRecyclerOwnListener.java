package com.meishu.sdk.platform.ad_adapter.recycler;

import com.meishu.sdk.core.ad.recycler.FeedAd;
import com.meishu.sdk.core.utils.AdError;

import java.util.List;

public interface MsRecyclerOwnListener {
    void onLoadSuccess(List<FeedAd> ads);

    void onRenderSuccess(List<FeedAd> ads);

    void onLoadFail(AdError error);

    void onAdFail(List<FeedAd> failAds, AdError error, int position);
}
