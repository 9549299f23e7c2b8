package com.bririvan.sdk.platform.interfaces.nativead;

/**
 * Result of loadFeedNativeAd: either a DMNativeAd on success, or an error code and message on
 * failure.
 */
public interface DMLoadNativeAdListener {

    /**
     * 广告加载成功返回
     *
     * @param dmNativeAd 原生广告数据
     */
    void onSuccess(DMNativeAd dmNativeAd);

    /**
     * 请求异常返回。
     *
     * @param code 错误码
     * @param msg 消息
     */
    void onFailed(int code, String msg);

}
