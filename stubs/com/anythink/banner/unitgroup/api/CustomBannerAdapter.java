// Plain stand-in for the TopOn (AnyThink) SDK's base of a custom network's banner adapter, which TopOn creates by
// class name; internalLoad/internalBid are the host's side: they hand the adapter its listeners.
package com.anythink.banner.unitgroup.api;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATCustomLoadListener;

import java.util.Map;

public abstract class CustomBannerAdapter {
    protected ATCustomLoadListener mLoadListener;
    protected CustomBannerEventListener mImpressionEventListener;

    public boolean startBiddingRequest(Context context, Map<String, Object> serverInfo, Map<String, Object> localInfo, ATBiddingListener biddingListener) {
        return false;
    }

    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> serverInfo, Map<String, Object> localInfo);

    public abstract View getBannerView();

    public abstract boolean isAdReady();

    public abstract void destory();

    public abstract String getNetworkSDKVersion();

    public abstract String getNetworkName();

    public abstract String getNetworkPlacementId();

    public final boolean internalBid(Context context, Map<String, Object> serverInfo, Map<String, Object> localInfo, ATCustomLoadListener loadListener, CustomBannerEventListener eventListener, ATBiddingListener biddingListener) {
        mLoadListener = loadListener;
        mImpressionEventListener = eventListener;
        return startBiddingRequest(context, serverInfo, localInfo, biddingListener);
    }

    public final void internalLoad(Context context, Map<String, Object> serverInfo, Map<String, Object> localInfo, ATCustomLoadListener loadListener, CustomBannerEventListener eventListener) {
        mLoadListener = loadListener;
        mImpressionEventListener = eventListener;
        loadCustomNetworkAd(context, serverInfo, localInfo);
    }
}
