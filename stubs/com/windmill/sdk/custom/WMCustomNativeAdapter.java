// Stand-in for the ToBid (WindMill) mediation's base of a custom native adapter: the host sets hostListener (and its
// ad info and channel id) and hears the adapter's calls (loadSuccess carries the ad data list).
package com.windmill.sdk.custom;

import android.content.Context;

import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.models.BidPrice;
import com.windmill.sdk.natives.WMNativeAdData;

import java.util.List;
import java.util.Map;

public abstract class WMCustomNativeAdapter {

    public WMCustomRewardAdapter.HostListener hostListener;

    /** 1 = client bidding */
    public int biddingType;

    /** What the host tells its app listeners about this ad source. */
    public Object adInfo;

    public int channelId;

    public int getBiddingType() {
        return biddingType;
    }

    public Object getAdInFo() {
        return adInfo;
    }

    public int getChannelId() {
        return channelId;
    }

    public abstract void loadAd(Context context, Map<String, Object> localExtra, Map<String, Object> serviceExtra);

    public abstract boolean isReady();

    public abstract void destroyAd();

    public abstract List<WMNativeAdData> getNativeAdDataList();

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

    public void callLoadSuccess(List<WMNativeAdData> ads) {
        call("loadSuccess", ads);
    }

    public void callLoadFail(WMAdapterError error) {
        call("loadFail", error);
    }

    public void callNativeAdShow(WMNativeAdData ad) {
        call("show", ad);
    }

    public void callNativeAdClick(WMNativeAdData ad) {
        call("click", ad);
    }
}
