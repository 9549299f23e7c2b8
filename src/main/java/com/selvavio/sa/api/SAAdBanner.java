/*
 * Public banner contract: besides load, show and destroy, it exposes the ad's View for the caller
 * to place, sets auto refresh in seconds, and reports bid outcomes through the inherited doBiding.
 */
package com.selvavio.sa.api;

import android.view.View;

import com.selvavio.sa.base.SABaseADListener;

public interface SAAdBanner extends SAAdBiddingReporter {

    /**
     * 加载广告
     */
    void load();

    /**
     * 展示广告
     */
    void show();

    /**
     * 获取广告实例View
     */
    View getBannerAdView();

    /**
     * 设置Banner自动刷新时间间隔
     */
    void setRefreshInterval(int seconds);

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

    void setADListener(SABannerListener listener);

    interface SABannerListener extends SABaseADListener {

    }

}
