package com.bririvan.sdk.platform.interfaces.ad;

//模板开屏广告回调接口
public interface DMSplashAdListener {
    /**
     * 广告加载成功回调
     * @param dmTemplateAd 模板广告
     */
    void onLoadSuccess(DMTemplateAd dmTemplateAd);

    /**
     * 广告加载失败回调
     * @param code      错误码
     * @param msg       错误信息
     */
    void onLoadFail(int code, String msg);

    /**
     * 广告渲染成功回调
     * @param dmTemplateAd 模板广告
     */
    void onRenderSuccess(DMTemplateAd dmTemplateAd);

    /**
     * 广告渲染失败回调
     * @param code      错误码
     * @param msg       错误信息
     */
    void onRenderFail(int code, String msg);
}
