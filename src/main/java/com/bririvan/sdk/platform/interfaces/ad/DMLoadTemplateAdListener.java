package com.bririvan.sdk.platform.interfaces.ad;

/**
 * 模板广告加载回调
 *
 */
public interface DMLoadTemplateAdListener {

    /**
     * 广告加载成功返回
     *
     * @param dmTemplateAd 模板广告数据
     */
    void onSuccess(DMTemplateAd dmTemplateAd);

    /**
     * 请求异常返回。
     *
     * @param code 错误码
     * @param msg 消息
     */
    void onFailed(int code, String msg);

}
