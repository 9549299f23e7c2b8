/*
 * Contract for a self-rendered native ad. The caller reads the creative from getAdData, builds its
 * own layout and hands the views to bindView. Events arrive through NativeAdListener, and getECPM
 * with the bidding calls serves price bidding.
 */
package com.selvavio.open.api.nativeexpress;

import android.view.View;
import android.view.ViewGroup;

import com.selvavio.core.bean.MaterialBean;
import com.selvavio.core.bean.StarsAdError;
import com.selvavio.open.api.StartsVideoListener;

import java.util.List;

public interface StarsNativeAd {
    void setNativeAdListener(NativeAdListener listener);

    void setVideoListener(StartsVideoListener listener);

    int getECPM();

    void destroy();

    boolean isValid();

    MaterialBean getAdData();

    /**
     * clickViews and creativeViews are separate lists under parent, with mediaView passed on its
     * own.
     */
    void bindView(ViewGroup parent, List<View> clickViews, View mediaView, List<View> creativeViews);

    View getMediaView();

    boolean isVideo();

    /**
     * stratVideo and pauseVideo go with isVideo and setVideoListener, whose StartsVideoListener
     * reports start, error, completion, pause and progress.
     */
    void stratVideo();

    void pauseVideo();

    // 竞胜方向上传价格
    void bidingWin(String price);

    // 竞败方向上传价格
    void bidingLoss(String price, String remark);

    interface NativeAdListener {
        /**
         * 广告展示
         */
        void onNativeAdShow();

        /**
         * 广告点击
         */
        void onNativeAdClick();

        /**
         * 关闭广告
         */
        void onNativeAdClose();

        /**
         * 广告展示错误
         */
        void onNativeAdShowError(StarsAdError adError);
    }
}
