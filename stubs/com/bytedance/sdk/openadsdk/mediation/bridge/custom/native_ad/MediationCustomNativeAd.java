// Stand-in for the GroMore mediation's base of one custom native ad: the host sets hostListener and biddingType, renders it and hears its calls.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

import android.view.View;

import java.util.Map;

public abstract class MediationCustomNativeAd {

    /** What the mediation hears from the ad: the call's name and its argument. */
    public interface HostListener {
        void on(String call, Object argument);
    }

    public HostListener hostListener;

    /** 1 = client bidding */
    public int biddingType;

    private boolean expressAd;
    private double biddingPrice;

    public boolean isClientBidding() {
        return biddingType == 1;
    }

    public void setExpressAd(boolean expressAd) {
        this.expressAd = expressAd;
    }

    public void setBiddingPrice(double price) {
        this.biddingPrice = price;
    }

    public View getExpressView() {
        return null;
    }

    public void render() {
    }

    public void receiveBidResult(boolean isWin, double price, int reason, Map<String, Object> extra) {
    }

    public void onDestroy() {
    }

    private void call(String call, Object argument) {
        if (hostListener != null) {
            hostListener.on(call, argument);
        }
    }

    public void callAdShow() {
        call("show", null);
    }

    public void callAdClick() {
        call("click", null);
    }

    public void callDislikeSelected(int position, String value) {
        call("dislike", value);
    }

    public void callRenderSuccess(float width, float height) {
        call("renderSuccess", width + "x" + height);
    }

    public void callRenderFail(View view, int code, String message) {
        call("renderFail", code + " " + message);
    }
}
