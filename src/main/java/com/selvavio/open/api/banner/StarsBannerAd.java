/*
 * Contract for a loaded banner: the caller places the view from getBannerAdView and receives show,
 * show-error, click and close events through BannerAdListener. getECPM, bidingWin and bidingLoss
 * carry price bidding.
 */
package com.selvavio.open.api.banner;

import android.view.View;

import com.selvavio.core.bean.StarsAdError;

public interface StarsBannerAd {
    void setBannerAdListener(BannerAdListener listener);

    int getECPM();

    void destroy();

    boolean isValid();

    View getBannerAdView();

    void setRefresh(int interval);

    // 竞胜方向上传价格
    void bidingWin(String price);

    // 竞败方向上传价格
    void bidingLoss(String price, String remark);

    interface BannerAdListener {
        /**
         * 广告展示
         */
        void onBannerAdShow();

        /**
         * 广告展示错误
         */
        void onBannerAdShowError(StarsAdError adError);

        /**
         * 广告点击
         */
        void onBannerAdClick();

        /**
         * 关闭广告
         */
        void onBannerAdClose();
    }
}
