/*
 * Public rewarded-video contract: the ad is shown in an Activity the caller passes to show, and
 * reward progress is reported through SARewardVideoListener.
 */
package com.selvavio.sa.api;

import android.app.Activity;

import com.selvavio.sa.base.SABaseADListener;
import com.selvavio.sa.bean.SARewardServerCallBackInf;

public interface SAAdRewardVideo extends SAAdBiddingReporter {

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

    void setADListener(SARewardVideoListener listener);

    /**
     * Extends the base listener with caching, reward, completion and skip callbacks, plus
     * onRewardServerInf, which hands over an SARewardServerCallBackInf for server-side reward
     * notification.
     */
    interface SARewardVideoListener extends SABaseADListener {

        /**
         * 视频缓存成功回调
         */
        void onVideoCached();

        /**
         * 激励回调
         */
        void onAdReward();

        /**
         * 视频播放完成回调
         */
        void onVideoComplete();

        /**
         * 视频播放中途关闭回调
         */
        void onVideoSkip();

        /**
         * 服务端回调通知
         */
        void onRewardServerInf(SARewardServerCallBackInf callBackInf);
    }
}
