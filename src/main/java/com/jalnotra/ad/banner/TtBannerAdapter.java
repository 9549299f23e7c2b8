/*
 * Loads a single express banner through the TT SDK and shows it centered in a RelativeLayout sized
 * in initAdapter. handleAd checks the SDK class, then either loads at once or first initializes
 * the SDK with the appId and loads from the success callback. The loaded ad gets this object as
 * its interaction listener and is rendered. The rendered view goes into the container, and a
 * dislike choice removes it again. initAdapter must run first, since it sets the context,
 * container and density that later steps use.
 */
package com.jalnotra.ad.banner;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import com.jalnotra.ad.adapter.AdBaseAdapter;
import com.jalnotra.utils.AdUtils;

import java.util.List;

public class TtBannerAdapter extends AdBaseAdapter implements TTAdNative.NativeExpressAdListener, TTNativeExpressAd.ExpressAdInteractionListener {
    private RelativeLayout container;
    /**
     * Requested ad size in dp, 320 by 50, set in initAdapter.
     */
    private int adWidth,adHeight;
    private float density;
    private Context context;

    @Override
    protected void initAdapter(Context context) {
        AdUtils.logInfo("initAdapter AdTTAdBannerAdapter");
        this.context=context;
        container=new RelativeLayout(context);
        density=(float) AdUtils.getDensity(context);
        adWidth=320;
        adHeight=50;
        // Converts dp to pixels with the screen density; at density 3.0 the container is 960 by
        // 150 pixels.
        container.setLayoutParams(new RelativeLayout.LayoutParams((int) (adWidth*density),(int) (adHeight*density)));
    }

    @Override
    public void handleAd(Context context, Bundle bundle) {
        try {
            if (!AdUtils.checkClass("com.bytedance.sdk.openadsdk.TTNativeExpressAd")) {
                super.reportAdFailed("com.bytedance.sdk.openadsdk.TTNativeExpressAd not found");
                return;
            }
            AdUtils.setDebugKey(bundle);
            String appId = bundle.getString("appId");
            String posId = bundle.getString("posId");
            // When the SDK is not ready, loading waits for getTTAdConfig's success callback, and
            // an init failure is reported with its code and message.
            if(!TTAdSdk.isSdkReady()){
                AdBaseAdapter.getTTAdConfig(context, appId, new TTAdSdk.Callback() {
                    @Override
                    public void success() {
                        loadBannerAd(posId);
                    }
                    @Override
                    public void fail(int code, String msg) {
                        reportAdFailed("AdTTAdBannerAdapter init failed"+code+msg);
                    }
                });
            }else {
                loadBannerAd(posId);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            super.reportAdFailed("com.bytedance.sdk.openadsdk.TTNativeExpressAd not found");
        }
    }

    private void loadBannerAd(String posId) {
        // Uses the context saved in initAdapter, not the one passed to handleAd.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
        mTTAdNative.loadBannerExpressAd(new AdSlot.Builder()
                .setCodeId(posId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(adWidth, adHeight)
                .build(),this);
    }

    @Override
    public void onError(int i, String s) {
        super.reportAdError("TT error code=" + i + ";msg=" + s,true);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        try{
            // A null or empty list returns before anything is reported; otherwise only the first
            // ad is used.
            if (list == null || list.size() == 0) {
                return;
            }
            TTNativeExpressAd ad = list.get(0);
            ad.setExpressInteractionListener(this);
            ad.render();
            // The stored context must be an Activity for the dislike callback.
            ad.setDislikeCallback((Activity) context, new TTAdDislike.DislikeInteractionCallback() {

                @Override
                public void onSelected(int i, String s, boolean b) {
                    AdUtils.logInfo("onSelected");
                    // The close is reported and the ad view taken out of the container only when
                    // the callback's boolean is true.
                    if(b){
                        try {
                            TtBannerAdapter.super.reportAdClosed();
                            container.removeView(ad.getExpressAdView());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                @Override
                public void onCancel() {
                    AdUtils.logInfo("onCancel");
                }

                @Override
                public void onShow() {

                }

            });
        }catch (Throwable e){
            e.printStackTrace();
        }
        // Reached after a non-empty list even if the setup above threw, since the catch only
        // prints.
        super.reportAdReceived(true);
    }

    @Override
    public void onAdClicked(View view, int i) {
        super.onAdClick(null, null,888.0F, 888.0F);
    }

    @Override
    public void onAdShow(View view, int i) {
        super.reportAdDisplayed(true);
    }

    @Override
    public void onRenderFail(View view, String s, int i) {
        // The SDK's render failure message is reported as the error text, with the flag set to
        // true.
        super.reportAdError(s,true);
    }

    @Override
    public void onRenderSuccess(View view, float v, float v1) {
            try {
                // The view is added at the container's own pixel size and centered, whatever size
                // the SDK passes to this callback.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (adWidth*density),(int) (adHeight*density));
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                container.addView(view, params);
                super.reportAdReady(true);
            }catch (Throwable e){
                e.printStackTrace();
            }
    }

    @Override
    public View getAdView() {
        return container;
    }
}
