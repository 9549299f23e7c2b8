/*
 * Loads a JD template feed ad sized from the configuration and delivers the SDK-rendered view as a
 * single ad map. handleAd works out the slot size in pixels, converts it to dp, runs getJDAdConfig
 * and then loadFeedAd, whose listener carries the rest of the flow. The rendered view arrives in
 * onRenderSuccess. It is kept in adView for later exposure, click and close events and is passed
 * to onAdLoaded under "nativeView". renderExpressNativeAd only stores the interaction listener
 * that those events notify.
 */
package com.jalnotra.ad.nativead;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jd.ad.sdk.dl.model.JADSlot;
import com.jd.ad.sdk.feed.JADFeed;
import com.jd.ad.sdk.feed.JADFeedListener;
import com.jalnotra.ad.adapter.AdBaseAdapter;
import com.jalnotra.interfaces.AdInterfaceData;
import com.jalnotra.net.report.TrackingReporter;
import com.jalnotra.open.interfaces.AdNativeInteractionListener;
import com.jalnotra.utils.AdUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 京东 信息流 个性化模板
 **/
public class JdFeedAdapter extends AdBaseAdapter {

    private double density;
    /**
     * Screen width and height from initAdapter; index 0 is the fallback slot width in handleAd.
     */
    private int[] screenSize;
    private String posId;
    private Context context;
    private JADFeed feed;
    /**
     * View from onRenderSuccess, passed to the listener on exposure, click and close; null until
     * rendering succeeds.
     */
    private View adView;
    private AdNativeInteractionListener interactionListener;
    /**
     * Slot size in dp that loadFeedAd hands to JADSlot.
     */
    private int slotWidth,slotHeight;

    /**
     * If either call throws, the error is printed and screenSize stays null, so the fallback width
     * lookup in handleAd then throws into its catch.
     */
    @Override
    protected void initAdapter(Context context) {
        try {
            density = AdUtils.getDensity(context);
            screenSize = AdUtils.getWidthAndHeight(context, true);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleAd(Context context, Bundle bundle) {
        // A missing SDK class fails at once through onAdFailed. Other exceptions are only printed.
        // Context and posId are stored in fields because loadFeedAd reads them from there.
        try {
            if (!AdUtils.checkClass("com.jd.ad.sdk.feed.JADFeed")) {
                onAdFailed("com.jd.ad.sdk.feed.JADFeed not found");
                return;
            }
            String appId = bundle.getString("appId");
            String posId = bundle.getString("posId");
            this.context = context;
            this.posId = posId;
            AdInterfaceData adConfig = (AdInterfaceData) bundle.getSerializable("interface");
            int defaultWidth;
            // A non-positive configured width falls back to the screen width in pixels. A
            // non-positive height falls back to two thirds of the width with integer division, so
            // a width of 360 gives a height of 240.
            if (adConfig.getNativeWidth() <= 0)
                defaultWidth = screenSize[0];
            else
                defaultWidth = adConfig.getNativeWidth();
            int defaultHeight;
            if (adConfig.getNativeHeight() <= 0)
                defaultHeight = (defaultWidth * 2) / 3;
            else defaultHeight = adConfig.getNativeHeight();
            // Both sizes are converted from pixels to dp because the slot is sized in dp.
            slotWidth = AdUtils.px2dip(defaultWidth,this.context);
            slotHeight = AdUtils.px2dip(defaultHeight,this.context);
            // getJDAdConfig runs with the app id before the load starts.
            getJDAdConfig(context,appId);
            loadFeedAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View renderExpressNativeAd(Object data, AdNativeInteractionListener interactionListener) {
        super.renderExpressNativeAd(data, interactionListener);
        // The rendered view is delivered through onRenderSuccess, not through this return value.
        // Until this method runs the listener is null, so earlier events only log, report
        // tracking or report a failure through onAdFailed.
        this.interactionListener = interactionListener;
        return null;
    }

    /**
     * Builds a slot for posId at slotWidth by slotHeight with the close button shown and starts
     * the load; every outcome arrives on the listener.
     */
    private void loadFeedAd(){
        JADSlot slot = new JADSlot.Builder()
                .setSlotID(posId)
                .setSize(slotWidth,slotHeight) //单位：dp
                .setCloseButtonHidden(false) //显示关闭按钮
                .build();

        feed = new JADFeed(context, slot);
        feed.loadAd(new JADFeedListener() {
            @Override
            public void onLoadSuccess() {
                AdUtils.logInfo("JD_onAdLoadSuccess");
            }

            @Override
            public void onLoadFailure(int i, String msg) {
                AdUtils.logInfo("JD_onAdLoadFailed "+msg);
                onAdFailed(msg);
            }

            @Override
            public void onRenderSuccess(View view) {
                try{
                    adView = view;
                    AdUtils.logInfo("onRenderSuccess"+view);
                ArrayList<HashMap<String, Object>> dataList = new ArrayList<>();
                HashMap<String, Object> map = new HashMap<>();
                map.put("nativeView",view);
                // Inside the listener, this is the JADFeedListener itself, not the adapter, so
                // that is what "adItem" holds.
                map.put("adItem",this);
                map.put("adType",4);
                dataList.add(map);
                // Exactly one map is delivered, and onAdLoaded runs before the interaction
                // listener hears of the render.
                onAdLoaded(dataList);
                if(interactionListener!=null){
                    interactionListener.onNativeViewRendered(view);
                }

                }catch (Throwable e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onRenderFailure(int i, String msg) {
                AdUtils.logInfo("JD_onAdRenderFailed "+msg);
                // A render failure goes to the interaction listener when one is set and otherwise
                // to onAdFailed, never to both.
                if(interactionListener!=null){
                    interactionListener.onNativeViewRenderFailed(msg);
                } else {
                    onAdFailed(msg);
                }
            }

            @Override
            public void onExposure() {
                AdUtils.logInfo("JD_onAdExposure");
                if(interactionListener!=null){
                    interactionListener.onNativeViewDisplayed(adView);
                }
                if(adBean!=null){
                    TrackingReporter.reportOtherUrls(adBean.getImpUrls());
                }

            }

            @Override
            public void onClick() {
                AdUtils.logInfo("JD_onAdClicked");
                if(interactionListener!=null){
                    interactionListener.onNativeViewClicked(adView);
                }
                if(adBean!=null){
                    TrackingReporter.reportOtherUrls(adBean.getCliUrls());
                }
            }

            @Override
            public void onClose() {
                AdUtils.logInfo("JD_onClose");
                if(interactionListener!=null){
                    interactionListener.onAdClosed(adView);
                }
            }
        });
    }

    /**
     * Returns null on every call; callers get the view only through the "nativeView" map entry.
     */
    @Override
    public View getAdView() {
        return null;
    }
}
