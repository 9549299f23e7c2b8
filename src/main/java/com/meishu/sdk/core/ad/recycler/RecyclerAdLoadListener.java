package com.meishu.sdk.core.ad.recycler;

import com.meishu.sdk.core.utils.AdError;

import java.util.List;

public interface RecyclerAdLoadListener {
    void onLoadedSuccess(List<?> ads);

    void onLoadFail(AdError error);
}
