/*
 * Public interstitial contract: the Activity is given at show time, not at creation, and events
 * come through SAInterstitialListener, which adds nothing to the base listener.
 */
package com.selvavio.sa.api;

import android.app.Activity;

import com.selvavio.sa.base.SABaseADListener;

public interface SAAdInterstitial extends SAAdBiddingReporter {

    /**
     * 加载广告
     */
    void load();

    /**
     * 展示广告
     */
    void show(Activity activity);

    /**
     * 销毁广告
     */
    void destroy();

    /**
     * 获取eCPM
     *
     * @return eCPM
     */
    int getECPM();

    void setADListener(SAInterstitialListener listener);

    interface SAInterstitialListener extends SABaseADListener {

    }
}
