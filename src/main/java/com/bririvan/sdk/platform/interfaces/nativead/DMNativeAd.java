package com.bririvan.sdk.platform.interfaces.nativead;

import android.content.Context;
import android.view.View;

import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.platform.bean.DMAdInfo;
import com.bririvan.sdk.platform.bean.ShakeInfo;

import java.util.List;

/**
 * 原生信息流广告接口
 **/
public interface DMNativeAd{

    /**
     * 原生广告回调接口
     */
    interface NativeAdListener{

        /**
         * 广告展示回调
         */
        void onAdShow();

        /**
         * 广告点击回调
         */
        void onAdClick();

    }

    /**
     * 获取广告的物料
     * @return          原生广告物料
     */
    DMFeedMaterial getNativeResponse();

    /**
     * 出价成功处理
     *
     * @param secondPrice 二价
     */
    void biddingSuccess(long secondPrice);

    /**
     * 出价失败处理
     *
     * @param price 出价
     * @param reason 出价失败原因
     */
    void biddingFailed(long price, DMAdBiddingCode reason);

    /**
     * 获取广告信息
     * @return 广告信息
     */
    DMAdInfo getDMAdInfo();

    /**
     * 获取富媒体摇一摇参数
     *
     * @return 摇一摇参数
     */
    ShakeInfo getShakeInfo();

    /**
     * 获取广告的价格
     * @return 广告的价格
     */
    long getBidPrice();

    /**
     * 注册原生广告容器及可点击控件
     * @param context           应用程序上下文
     * @param adContainer       原生广告容器
     * @param clickViewList     广告可点击控件集合
     * @param nativeAdListener  信息流原生回调
     */
    void registerNativeAdInteraction(Context context, View adContainer, List<View> clickViewList, NativeAdListener nativeAdListener);

    /**
     * 取消,销毁,回收广告控件
     */
    void destroy();
}
