/*
 * Loads a banner through the dydroid SDK into a container created in initAdapter. initAdapter also
 * initializes ADLoader with a default client config, so it must run first. handleAd checks the
 * listener class and hands the Activity, posId and container to a BannerAdLoader that reports back
 * to this object. onAdShow is the only success callback used, so received, ready and displayed are
 * all reported together at that point.
 */
package com.jalnotra.ad.banner;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.dydroid.ads.c.ADError;
import com.dydroid.ads.c.ADLoader;
import com.dydroid.ads.c.AdClientConfig;
import com.dydroid.ads.c.banner.BannerADListener;
import com.dydroid.ads.c.banner.BannerAdLoader;

import com.jalnotra.ad.adapter.AdBaseAdapter;
import com.jalnotra.utils.AdUtils;

public class KdBannerAdapter extends AdBaseAdapter implements BannerADListener {
    private BannerAdLoader loader;
    private RelativeLayout container;

    @Override
    protected void initAdapter(Context context) {
        AdUtils.logInfo("initAdapter AdKDBannerAdapter");
        container=new RelativeLayout(context);
        ADLoader.init(context,new AdClientConfig.Builder().build());
    }

    @Override
    public void handleAd(Context context, Bundle bundle) {
        try{
            if (!AdUtils.checkClass("com.dydroid.ads.c.banner.BannerADListener")) {
                this.reportAdFailed("com.dydroid.ads.c.banner.BannerADListener not found");
                return;
            }
            bundle.getString("appId");
            String posId = bundle.getString("posId");

            // The context must be an Activity. The SDK is given the container to render into, so
            // getAdView returns it whether or not an ad has loaded.
            loader=new BannerAdLoader((Activity) context,posId,container, 0,this);
            loader.load();
        }catch (Exception e){
            // Failures caught here are only printed and reach no report method.
            e.printStackTrace();
        }
    }

    public void onAdExposure() {

    }

    public void onAdClicked() {
        try {
            this.onAdClick(null, null,888.0F, 888.0F);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void onAdShow() {
        try {
            this.reportAdReceived(true);
            this.reportAdReady(true);
            this.reportAdDisplayed(true);
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    public void onAdDismissed() {
        super.reportAdClosed();
    }

    public void onADError(ADError adError) {
        try {
            AdUtils.logInfo(String.format("KD error, eCode=%d, errorMsg=%s", adError.getErrorCode(), adError.getErrorMessage()));
            // Every SDK error is reported through reportAdError with the flag set to true.
            this.reportAdError(String.format("KD error, eCode=%d, errorMsg=%s", adError.getErrorCode(), adError.getErrorMessage()),true);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public View getAdView() {
        return container;
    }
}
