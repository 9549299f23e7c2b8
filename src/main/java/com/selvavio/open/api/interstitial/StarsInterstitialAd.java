/*
 * Contract for a loaded interstitial. showAd comes with and without an Activity, events arrive
 * through InterstitialAdListener, and getECPM, bidingWin and bidingLoss serve price bidding, while
 * isValid and destroy cover the ad's lifetime.
 */
package com.selvavio.open.api.interstitial;

import android.app.Activity;

import com.selvavio.core.bean.StarsAdError;

public interface StarsInterstitialAd {
    void setInterstitialAdListener(InterstitialAdListener listener);

    void showAd();

    void showAd(Activity activity);

    int getECPM();

    void destroy();

    boolean isValid();

    // 竞胜方向上传价格
    void bidingWin(String price);

    // 竞败方向上传价格
    void bidingLoss(String price, String remark);

    interface InterstitialAdListener {
        /**
         * 广告展示
         */
        void onInterstitialAdShow();

        /**
         * 广告展示错误
         */
        void onInterstitialAdShowError(StarsAdError adError);

        /**
         * 广告点击
         */
        void onInterstitialAdClick();

        /**
         * 关闭广告
         */
        void onInterstitialAdClose();
    }
}
