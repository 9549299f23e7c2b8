/*
 * Loads one banner through the GDT unified banner SDK and passes its callbacks on to the base
 * adapter's report methods. handleAd checks that the SDK class is present, initializes and starts
 * the SDK with the bundle's appId, sets the privacy map, then builds and loads a UnifiedBannerView
 * with this object as its listener. Later callbacks update the receive counter and the
 * first-receive flag. getAdView hands back that same view, which stays null until handleAd has
 * built it.
 */
package com.jalnotra.ad.banner;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;

import com.jalnotra.ad.adapter.AdBaseAdapter;
import com.jalnotra.utils.AdUtils;

import java.util.HashMap;
import java.util.Map;

public class GdtBannerAdapter extends AdBaseAdapter implements UnifiedBannerADListener {

    private UnifiedBannerView bannerView;
    /**
     * Starts at -1 so the first onADReceive makes it 0; getSufId returns it, giving 0, 1, 2 for
     * successive receives.
     */
    private int receiveCount=-1;
    /**
     * True only until the first onADReceive, so received and ready are reported with true once,
     * then with false on later receives.
     */
    private boolean firstReceive=true;
    private boolean noAdFlag=true;

    @Override
    protected void initAdapter(Context context) {
        AdUtils.logInfo("initAdapter AdGDTBanner2Adapter");
    }

    @Override
    public void handleAd(Context context, Bundle bundle) {
        try {
            if (!AdUtils.checkClass("com.qq.e.ads.banner2.UnifiedBannerView")) {
                this.reportAdFailed("com.qq.e.ads.banner2.UnifiedBannerView not found");
                return;
            }
            String appid = bundle.getString("appId");
            String posId = bundle.getString("posId");
            // With an empty or missing appId or posId nothing is loaded and no failure is
            // reported.
            if (!TextUtils.isEmpty(appid) && !TextUtils.isEmpty(posId)) {
                GDTAdSdk.initWithoutStart(context, appid);
                GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                    public void onStartSuccess() {
                    }
                    public void onStartFailed(Exception e) {
                    }
                });
                // The privacy map, with device_id set to false, is handed to the SDK before the
                // banner view is created.
                Map<String, Boolean> map = new HashMap<>();
                map.put("device_id", false);
                GlobalSetting.setAgreeReadPrivacyInfo(map);
                // The context must be an Activity; any other type throws here, and the catch
                // reports a failure.
                this.bannerView = new UnifiedBannerView((Activity) context, posId, this);
                this.bannerView.setRefresh(0);
                this.bannerView.loadAD();
            }
        } catch (Throwable e) {
            this.reportAdFailed("com.qq.e.ads.banner2.UnifiedBannerView not found");
            e.printStackTrace();
        }
    }

    @Override
    public String getAgDataSrc() {
        // Appends "-2" to the base adapter's source string.
        return super.getAgDataSrc() + "-2";
    }

    @Override
    public void onNoAD(AdError error) {
        try {
            AdUtils.logInfo(String.format("gdt onNoAD, eCode=%d, errorMsg=%s", error.getErrorCode(), error.getErrorMsg()));
            this.reportAdError(String.format("gdt onNoAD, eCode=%d, errorMsg=%s", error.getErrorCode(), error.getErrorMsg()),noAdFlag);
            noAdFlag=true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onADClicked() {
        try {
            this.onAdClick(null, null,888.0F, 888.0F);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onADReceive() {
        try{
            // Counted before reporting, so getSufId already sees the new value when the reports
            // run.
            receiveCount++;
            this.reportAdReceived(firstReceive);
            this.reportAdReady(firstReceive);
            this.reportAdDisplayed(true);
            firstReceive=false;
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    @Override
    public int getSufId() {
        return receiveCount;
    }

    @Override
    public void onADExposure() {
    }

    @Override
    public void onADClosed() {
        super.reportAdClosed();
    }

    @Override
    public void onADLeftApplication() {
    }

    @Override
    public View getAdView() {
        return bannerView;
    }
}
