// Stand-in for the ToBid (WindMill) mediation's base of a custom interstitial adapter: the host sets hostListener and hears the adapter's calls.
package com.windmill.sdk.custom;

import android.app.Activity;
import android.content.Context;

import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.models.BidPrice;

import java.util.HashMap;
import java.util.Map;

public abstract class WMCustomInterstitialAdapter {

    public WMCustomRewardAdapter.HostListener hostListener;

    /** 1 = client bidding */
    public int biddingType;

    public int getBiddingType() {
        return biddingType;
    }

    public abstract void loadAd(Context context, Map<String, Object> localExtra, Map<String, Object> serviceExtra);

    public abstract void showAd(Activity activity, HashMap<String, String> showParams, Map<String, Object> localExtra);

    public abstract boolean isReady();

    public abstract void destroyAd();

    public void notifyBiddingResult(boolean isWin, String secondPrice, Map<String, Object> lossExtra) {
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

    public void callVideoAdShow() {
        call("show", null);
    }

    public void callVideoAdClick() {
        call("click", null);
    }

    public void callVideoAdClosed() {
        call("close", null);
    }
}
