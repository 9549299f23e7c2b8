// Stand-in for what the ToBid (WindMill) mediation's custom adapter bases share: the host sets hostListener and biddingType, and hears the adapter's calls.
package com.windmill.sdk.custom;

import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.models.BidPrice;

import java.util.Map;

public abstract class WMCustomAdapterBase {

    /** What the mediation hears from its custom adapter: the call's name and its argument. */
    public interface HostListener {
        void on(String call, Object argument);
    }

    public HostListener hostListener;

    /** 1 = client bidding */
    public int biddingType;

    public int getBiddingType() {
        return biddingType;
    }

    public abstract boolean isReady();

    public abstract void destroyAd();

    public void notifyBiddingResult(boolean isWin, String secondPrice, Map<String, Object> lossExtra) {
    }

    protected void call(String call, Object argument) {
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
}
