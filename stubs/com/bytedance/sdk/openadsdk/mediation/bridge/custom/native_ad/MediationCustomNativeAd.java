// Stand-in for the GroMore mediation's base of one custom native ad: it keeps what the adapter sets (texts, images,
// price); the host sets hostListener and biddingType, hears the ad's calls; registerView/render are its render requests.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeAdAppInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;

import java.util.List;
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
    private String title;
    private String description;
    private String imageUrl;
    private int imageWidth;
    private int imageHeight;
    private String actionText;
    private List<String> imageList;
    private int interactionType;
    private int adImageMode;
    private MediationNativeAdAppInfo nativeAdAppInfo;
    private double biddingPrice;

    public boolean isClientBidding() {
        return biddingType == 1;
    }

    public boolean isExpressAd() {
        return expressAd;
    }

    public void setExpressAd(boolean expressAd) {
        this.expressAd = expressAd;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public void setInteractionType(int interactionType) {
        this.interactionType = interactionType;
    }

    public void setAdImageMode(int adImageMode) {
        this.adImageMode = adImageMode;
    }

    public void setNativeAdAppInfo(MediationNativeAdAppInfo nativeAdAppInfo) {
        this.nativeAdAppInfo = nativeAdAppInfo;
    }

    public double getBiddingPrice() {
        return biddingPrice;
    }

    public void setBiddingPrice(double biddingPrice) {
        this.biddingPrice = biddingPrice;
    }

    public void registerView(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews,
                             List<View> mediaViews, MediationViewBinder viewBinder) {
    }

    public void render() {
    }

    public View getExpressView() {
        return null;
    }

    public View getVideoView() {
        return null;
    }

    public void receiveBidResult(boolean isWin, double price, int reason, Map<String, Object> extra) {
    }

    public void onDestroy() {
    }

    private void call(String call, Object argument) {
        if (hostListener != null) hostListener.on(call, argument);
    }

    public void callAdShow() {
        call("show", null);
    }

    public void callAdClick() {
        call("click", null);
    }

    public void callDislikeSelected(int position, String reason) {
        call("dislike", reason);
    }

    public void callVideoStart() {
        call("videoStart", null);
    }

    public void callVideoCompleted() {
        call("videoCompleted", null);
    }

    public void callRenderSuccess(float width, float height) {
        call("renderSuccess", width + "x" + height);
    }

    public void callRenderFail(View view, int code, String message) {
        call("renderFail", code + " " + message);
    }
}
