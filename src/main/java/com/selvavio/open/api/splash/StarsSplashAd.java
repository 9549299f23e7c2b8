/*
 * Contract for a loaded splash ad. showAd takes both an Activity and the ViewGroup to draw into.
 * SplashAdListener adds a skip callback to the show, show-error, click and close events that the
 * banner, interstitial and native ads also report.
 */
package com.selvavio.open.api.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.selvavio.core.bean.StarsAdError;

public interface StarsSplashAd{
    void setSplashAdListener(SplashAdListener listener);

    void showAd(Activity activity, ViewGroup container);

    int getECPM();

    void destroy();

    boolean isValid();

    // 竞胜方向上传价格
    void bidingWin(String price);

    // 竞败方向上传价格
    void bidingLoss(String price, String remark);

    interface SplashAdListener{
        /**
         * 广告展示
         */
        void onSplashAdShow();

        /**
         * 广告展示错误
         */
        void onSplashAdShowError(StarsAdError adError);

        /**
         * 广告点击
         */
        void onSplashAdClick();

        /**
         * 关闭广告
         */
        void onSplashAdClose();

        /**
         * 广告跳过按钮
         */
        void onSplashAdSkip();

    }
}
