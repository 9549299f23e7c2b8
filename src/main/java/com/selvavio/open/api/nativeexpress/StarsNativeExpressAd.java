/*
 * Contract for a non-self-rendered native ad. Unlike StarsNativeAd, bindView needs only a
 * container, and events arrive through NativeExpressAdListener. It shares getECPM, isValid,
 * destroy and the bidding calls with the other ad types.
 */
package com.selvavio.open.api.nativeexpress;

import android.view.ViewGroup;

import com.selvavio.core.bean.StarsAdError;

public interface StarsNativeExpressAd {
    void setNativeExpressAdListener(NativeExpressAdListener listener);

    void bindView(ViewGroup container);

    int getECPM();

    void destroy();

    boolean isValid();

    // 竞胜方向上传价格
    void bidingWin(String price);

    // 竞败方向上传价格
    void bidingLoss(String price, String remark);

    interface NativeExpressAdListener {
        /**
         * 广告展示
         */
        void onNativeExpressAdShow();

        /**
         * 广告展示错误
         */
        void onNativeExpressAdShowError(StarsAdError adError);

        /**
         * 广告点击
         */
        void onNativeExpressAdClick();

        /**
         * 关闭广告
         */
        void onNativeExpressAdClose();
    }
}
