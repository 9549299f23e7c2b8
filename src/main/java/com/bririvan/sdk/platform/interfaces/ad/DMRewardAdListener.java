package com.bririvan.sdk.platform.interfaces.ad;

//激励视频回调
public interface DMRewardAdListener {

    /**
     * 广告加载成功返回
     *
     * @param dmTemplateAd 模板广告数据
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
     *
     * @param dmTemplateAd 模板广告数据
     */
    void onRenderSuccess(DMTemplateAd dmTemplateAd);

    /**
     * 广告渲染失败回调
     * @param code      错误码
     * @param msg       错误信息
     */
    void onRenderFail(int code, String msg);
}
