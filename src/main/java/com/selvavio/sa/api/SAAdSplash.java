/*
 * Public splash contract: show takes both the Activity and the container, and
 * setShowInSingleActivity selects display in its own Activity.
 */
package com.selvavio.sa.api;

import android.app.Activity;
import android.view.ViewGroup;

import com.selvavio.sa.base.SABaseADListener;

public interface SAAdSplash extends SAAdBiddingReporter {
    /**
     * 加载广告
     */
    void load();

    /**
     * 展示广告
     */
    void show(Activity activity, ViewGroup container);

    /**
     * 设置开屏广告在单独的Activity内展示
     */
    void setShowInSingleActivity(boolean singleActivity);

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

    void setADListener(SASplashListener listener);

    interface SASplashListener extends SABaseADListener {

    }

}
