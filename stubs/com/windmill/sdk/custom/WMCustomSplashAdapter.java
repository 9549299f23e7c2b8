// Stand-in for the ToBid (WindMill) mediation's base of a custom splash adapter: the host sets hostListener and hears the adapter's calls.
package com.windmill.sdk.custom;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.models.BidPrice;

import java.util.Map;

public abstract class WMCustomSplashAdapter {

    public WMCustomRewardAdapter.HostListener hostListener;

    /** 1 = client bidding */
    public int biddingType;

    public int getBiddingType() {
        return biddingType;
    }

    public abstract void loadAd(Context context, ViewGroup viewGroup, Map<String, Object> localExtra, Map<String, Object> serviceExtra);

    public abstract void showAd(Activity activity, ViewGroup splashContainer, Map<String, Object> map);

    public abstract boolean isReady();

    public abstract void destroyAd();

    public void notifyBiddingResult(boolean isWin, String secondPrice, Map<String, Object> lossExtra) {
    }

    public Object getChannelObject() {
        return null;
    }

    private void call(String call, Object argument) {
        if (hostListener != null) {
            hostListener.on(call, argument);
        }
    }

    public void callLoadBiddingSuccess(BidPrice price) {
        call("loadBiddingSuccess", price);
    }

    public void callLoadSuccess() {
        call("loadSuccess", null);
    }

    public void callLoadFail(WMAdapterError error) {
        call("loadFail", error);
    }

    public void callSplashAdShow() {
        call("show", null);
    }

    public void callSplashAdClick() {
        call("click", null);
    }

    public void callSplashAdClosed() {
        call("close", null);
    }

    public void callSplashAdShowError(WMAdapterError error) {
        call("showError", error);
    }
}
