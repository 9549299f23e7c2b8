// Plain stand-in for the TopOn (AnyThink) SDK's base of a custom network's interstitial adapter, which TopOn creates
// by class name; internalLoad/internalBid/internalShow are the host's side: they hand the adapter its listeners.
package com.anythink.interstitial.unitgroup.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATCustomLoadListener;

import java.util.Map;

public abstract class CustomInterstitialAdapter {
    protected ATCustomLoadListener mLoadListener;
    protected CustomInterstitialEventListener mImpressListener;

    public boolean startBiddingRequest(Context context, Map<String, Object> serverInfo, Map<String, Object> localInfo, ATBiddingListener biddingListener) {
        return false;
    }

    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> serverInfo, Map<String, Object> localInfo);

    public abstract void show(Activity activity);

    public abstract boolean isAdReady();

    public abstract void destory();

    public abstract String getNetworkSDKVersion();

    public abstract String getNetworkName();

    public abstract String getNetworkPlacementId();

    public final boolean internalBid(Context context, Map<String, Object> serverInfo, Map<String, Object> localInfo, ATCustomLoadListener loadListener, ATBiddingListener biddingListener) {
        mLoadListener = loadListener;
        return startBiddingRequest(context, serverInfo, localInfo, biddingListener);
    }

    public final void internalLoad(Context context, Map<String, Object> serverInfo, Map<String, Object> localInfo, ATCustomLoadListener loadListener) {
        mLoadListener = loadListener;
        loadCustomNetworkAd(context, serverInfo, localInfo);
    }

    public final void internalShow(Activity activity, CustomInterstitialEventListener listener) {
        mImpressListener = listener;
        show(activity);
    }
}
