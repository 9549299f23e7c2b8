/*
 * Wraps a JD banner in a fixed-size RelativeLayout, so callers get a view before the ad arrives.
 * initAdapter creates the container. It must run before handleAd, because the render callback adds
 * the SDK's view into it. handleAd checks the SDK class, configures JD with the appId, builds a
 * slot for posId and loads. Received and ready are reported only on render success, not on load
 * success.
 */
package com.jalnotra.ad.banner;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.jd.ad.sdk.banner.JADBanner;
import com.jd.ad.sdk.banner.JADBannerListener;
import com.jd.ad.sdk.dl.model.JADSlot;

import com.jalnotra.ad.adapter.AdBaseAdapter;
import com.jalnotra.utils.AdUtils;

public class JdBannerAdapter extends AdBaseAdapter {
    private JADBanner jadBanner;
    private RelativeLayout container;
    private String posId;

    @Override
    protected void initAdapter(Context context) {
        try {
            container=new RelativeLayout(context);
            // The layout is 640 by 100 pixels, and the slot below asks for the same size converted
            // to dip, so the ad and the container match.
            container.setLayoutParams(new RelativeLayout.LayoutParams(640,100));
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    @Override
    public void handleAd(Context context, Bundle bundle) {
        try {
            if (!AdUtils.checkClass("com.jd.ad.sdk.banner.JADBanner")) {
                reportAdFailed("com.jd.ad.sdk.banner.JADBanner not found");
                return;
            }
            String appId=bundle.getString("appId");
            // posId is kept in a field as well as being used for the slot.
            posId=bundle.getString("posId");
            getJDAdConfig(context,appId);
            JADSlot slot = new JADSlot.Builder()
                    .setSlotID(posId)
                    .setSize(AdUtils.px2dip(640,context), AdUtils.px2dip(100,context))
                    .setCloseButtonHidden(false)
                    .build();
            jadBanner=new JADBanner(context,slot);
            jadBanner.loadAd(new JADBannerListener() {
                public void onLoadSuccess() {

                }

                // Load failures are reported. Render failures below are logged and reported as
                // failures too.
                public void onLoadFailure(int code, String message) {
                    reportAdFailed(String.format("onAdLoadFailed, eCode=%d, errorMsg=%s", code, message));
                }

                public void onRenderSuccess(View view) {
                    // The rendered view is placed into the container that getAdView returns, so
                    // the ad appears there without the caller swapping views.
                    container.addView(view);
                    reportAdReceived(true);
                    reportAdReady(true);
                }

                public void onRenderFailure(int code, String message) {
                    AdUtils.logInfo(String.format("onRenderFailure, Code=%d, errorMsg=%s", code, message));
                    reportAdFailed(String.format("onRenderFailure, Code=%d, errorMsg=%s", code, message));
                }

                public void onExposure() {
                    reportAdDisplayed(true);
                }

                public void onClick() {
                    try {
                        onAdClick(null, null,888.0F, 888.0F);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

                public void onClose() {
                    reportAdClosed();
                }
            });
        }catch (Exception e){
            // Exceptions here are only printed; unlike a missing class, they report no failure.
            e.printStackTrace();
        }
    }

    @Override
    public View getAdView() {
        return container;
    }
}
