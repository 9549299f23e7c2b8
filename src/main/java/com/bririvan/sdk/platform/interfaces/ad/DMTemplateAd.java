package com.bririvan.sdk.platform.interfaces.ad;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.platform.bean.DMAdInfo;
import com.bririvan.sdk.platform.bean.ShakeInfo;

/**
 * 模板广告实体类
 */
public interface DMTemplateAd {
    /**
     * 不喜欢/关闭回调
     */
    interface DislikeAdListener {

        /**
         * 广告显示回调
         */
        void onShow();

        /**
         * 广告关闭回调
         */
        void onClose();

        /**
         * AdDislike组件回调
         *
         * @param position 选中位置
         * @param value    点选的具体原因
         */
        void onItemClick(int position, String value);
    }

    /**
     * 模板广告回调
     */
    interface AdListener{

        /**
         * 广告展示回调
         */
        void onAdShow();

        /**
         * 广告点击回调
         */
        void onAdClick();

        /**
         * 广告渲染成功回调
         */
        void onRenderSuccess();

        /**
         * 广告渲染失败回调
         * @param code 错误码
         * @param msg 错误信息
         */
        void onRenderFail(int code, String msg);
    }

    /**
     * Adds a close callback to AdListener. setTemplateAdListener is overloaded for both types, and
     * Java picks the overload by the argument's declared type. A listener held in a variable typed
     * AdListener goes to the AdListener overload even if the object also implements
     * AdInteractionListener. Declare the variable as AdInteractionListener when onAdClose is
     * wanted.
     */
    interface AdInteractionListener  extends AdListener{
        /**
         * 广告关闭回调
         */
        void onAdClose();
    }

    /**
     * 开屏广告回调
     */
    interface SplashAdListener {
        /**
         * 广告展示回调
         */
        void onAdShow();

        /**
         * 广告点击回调
         */
        void onAdClick();

        /**
         * 广告关闭回调
         * @param type  广告关闭类型
         */
        void onAdClose(int type);
    }

    /**
     * 激励视频广告回调
     */
    interface RewardAdListener{

        /**
         * 广告展示回调
         */
        void onAdShow();

        /**
         * 广告点击回调
         */
        void onAdClick();

        /**
         * 广告跳过视频播放
         */
        void onSkipVideo();

        /**
         * 广告关闭回调
         */
        void onAdClose();

        /**
         * 视频播放完成回调
         */
        void onVideoComplete();

        /**
         * 视频播放出错回调
         */
        void onVideoError();

        /**
         * 奖励达到是否发放回调
         * @param isValid   奖励是否有效，为true发放奖励，false则不发放奖励
         * @param amount    奖励数量
         * @param customData 自定义数据
         */
        void onRewardArrived(boolean isValid, int amount, Bundle customData);
    }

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
     * 获得渲染后广告 View
     * @return {@code View}
     */
    View getTemplateView();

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
     *
     * @return 广告的价格
     */
    long getBidPrice();

    /**
     * 设置不喜欢/关闭回调接口
     * @param dislikeAdListener     不喜欢/关闭回调接口
     */
    void setDislikeAdListener(DislikeAdListener dislikeAdListener);

    /**
     * 设置模板广告回调接口
     * @param adListener    设置广告回调接口
     */
    void setTemplateAdListener(AdListener adListener);

    /**
     * 设置模板广告回调接口
     * @param adInteractionListener    设置广告回调接口
     */
    void setTemplateAdListener(AdInteractionListener adInteractionListener);

    /**
     * 设置开屏广告回调接口
     * @param splashAdListener      开屏广告回调接口
     */
    void setSplashAdListener(SplashAdListener splashAdListener);

    /**
     * 设置激励视频广告回调接口
     * @param rewardAdListener     激励视频广告回调接口
     */
    void setRewardAdListener(RewardAdListener rewardAdListener);

    /**
     * 判断广告是否有效
     * @return true 广告有效，false广告失效
     */
    boolean isReady();

    /**
     * 触发渲染动作
     */
    void startRender();

    /**
     * 插屏广告展示
     *
     * @param activity              插屏activity窗口
     */
    void showInteractionAd(Activity activity);

    /**
     * 显示广告。
     *
     * @param container 展示广告的 ViewGroup
     */
    void showSplashAd(ViewGroup container);

    /**
     * 激励视频广告展示
     *
     * @param activity              激励广告activity窗口
     */
    void showRewardVideoAd(Activity activity);

    /**
     * 取消,销毁,回收广告控件
     */
    void destroy();
}
