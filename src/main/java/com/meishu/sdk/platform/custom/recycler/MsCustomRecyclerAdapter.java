package com.meishu.sdk.platform.custom.recycler;

import android.content.Context;

import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.ad.recycler.FeedAd;
import com.meishu.sdk.platform.custom.CustomInfo;
import com.meishu.sdk.platform.custom.ca.listener.IAdapterChangeListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A custom feed source: subclasses load; the call* methods report the result to the platform.
 */
public abstract class MsCustomRecyclerAdapter {
    private Map<String, Object> localParams = new HashMap<>();
    private IAdapterChangeListener changeListener;

    public void setChangeListener(IAdapterChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public Map<String, Object> getLocalParams() {
        return localParams;
    }

    public abstract void loadCustomAd(Context context, MsAdSlot adSlot, CustomInfo customInfo);

    public void callLoadedSuccess(List<FeedAd> ads) {
        if (changeListener != null) changeListener.onLoadedSuccess(ads);
    }

    public void callLoadedError(int code, String message) {
        if (changeListener != null) changeListener.onLoadedError(code, message);
    }
}
