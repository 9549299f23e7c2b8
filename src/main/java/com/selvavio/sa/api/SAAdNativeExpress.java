/*
 * Public template-express contract: the caller supplies the parent container and a width and
 * height in dp, and bid outcomes go through the inherited doBiding.
 */
package com.selvavio.sa.api;

import android.view.ViewGroup;

import com.selvavio.sa.base.SABaseADListener;

public interface SAAdNativeExpress extends SAAdBiddingReporter {

    /**
     * 加载广告
     */
    void load();

    /**
     * 展示广告
     */
    void show();

    /**
     * 设置模板插屏广告的显示父容器
     *
     * @param container:模板插屏广告父容器
     */
    void setAdContainer(ViewGroup container);

    /**
     * 设置模版插屏广告宽高
     *
     * @param width:dp
     * @param height:dp
     */
    void setExpressViewSize(int width, int height);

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

    void setADListener(SANativeExpressListener listener);

    /**
     * Adds separate callbacks for render success and render failure of the ad content, on top of
     * the base listener events.
     */
    interface SANativeExpressListener extends SABaseADListener {

        /**
         * 广告内容渲染成功
         */
        void onAdRenderSuccess();

        /**
         * 广告内容渲染失败
         */
        void onAdRenderFailed();

    }

}
