package com.meishu.sdk.platform.custom.ca.listener;

/**
 * 根据具体的广告回调接口回调出来的原始的广告错误和成功回调
 */


public interface IChangeAdCall {

    /**
     *  广告渲染失败
     */
    void changeRenderError(int code, String msg);

    /**
     *  广告渲染成功
     */
    void changeRenderSuccess();

    /**
     *  广告关闭
     */
    void changeAdClosed();

    /**
     *  广告曝光
     */
    void changeAdExposure();

    /**
     *  广告点击
     */
    void changeAdClicked();

}
