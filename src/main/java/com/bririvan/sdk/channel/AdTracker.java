/*
 * Turns a channel ad's lifecycle steps (request, bidding, render, exposure, click, video, reward)
 * into report events, and scales raw prices by a profit rate. Each report method passes a
 * category, a numeric code and a label to logEvent. logEvent builds the event from adParams and
 * hands it to eventCallback on a background executor. Subclasses supply the log tag and must set
 * adParams and eventCallback before reporting, or events are dropped.
 */
package com.bririvan.sdk.channel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bririvan.sdk.adinfo.ChannelAdTracker;
import com.bririvan.sdk.device.ViewUtils;
import com.bririvan.sdk.ad.AdReporter;
import com.bririvan.sdk.report.ReportEvent;
import com.bririvan.sdk.debug.DebugLog2;
import com.bririvan.sdk.log.LogReporter;

/**
 * 广告回调
 */
public abstract class AdTracker {

    /**广告位与渠道的配置对象*/
    @Nullable
    public ChannelAdTracker adParams;

    /**随事件上报的标记*/
    public boolean reportEnabled = false;

    /**事件上报接口*/
    @Nullable
    public AdReporter eventCallback;
    /**根据利率调整价格*/
    public long scalePrice(long originPrice, float profitRate) {
        // A zero or negative price or rate returns the price unchanged, so a rate of 0 leaves 150
        // as 150; only positive pairs go to the shared rate helper.
        if (originPrice <= 0||profitRate<= 0) {
            return originPrice;
        }
        return ViewUtils.applyProfitRate(originPrice, profitRate);
    }
    /**
     * 上报请求开始事件
     */
    public void reportRequestStart() {
        // Like every report method below, this only fixes the category, code and label; filtering
        // and sending happen in logEvent.
        logEvent("request", 2005, "发起请求");
    }
    /**
     * 上报请求成功事件
     */
    public void reportRequestSuccess() {
        logEvent("request", 2006, "请求成功");
    }

    /**
     * 上报请求失败事件
     */
    public void reportRequestFail() {
        logEvent("request", 2007, "请求失败");
    }
    /**
     * 上报竞价成功事件
     */
    public void reportBiddingSuccess() {
        logEvent("bidding", 8001, "竞价成功");
    }

    /**
     * 上报竞价失败事件
     */
    public void reportBiddingFail() {
        logEvent("bidding", 8002, "竞价失败");
    }

    /**
     * 上报加入缓存池事件(竞价成功)
     */
    public void reportBiddingCached() {
        logEvent("bidding", 8003, "竞价成功存入缓存池");
    }

    /**
     * 上报渲染开始事件
     */
    public void reportRenderStart() {
        logEvent("impression", 3007, "开始渲染");
    }
    /**
     * 上报渲染成功事件
     */
    public void reportRenderSuccess() {
        logEvent("impression", 3008, "渲染成功");
    }
    /**
     * 上报渲染失败事件
     */
    public void reportRenderFail() {
        logEvent("impression", 3009, "渲染失败");
    }
    /**
     * 上报展示开始事件
     */
    public void reportExposeStart() {
        logEvent("impression", 3013, "开始曝光");
    }


    /**
     * 上报展示成功事件
     */
    public void reportExposeSuccess() {
        logEvent("impression", 3014, "曝光成功");
    }

    /**
     * 上报展示失败事件
     */
    public void reportExposeFail() {
        logEvent("impression", 3015, "曝光失败");
    }

    /**
     * 上报点击广告事件
     */
    public void reportClick() {
        logEvent("click", 4001, "点击广告");
    }

    /**
     * 上报点击跳过广告事件
     */
    public void reportClickSkip() {
        logEvent("click", 4002, "点击跳过");
    }
    /**
     * 上报点击关闭事件
     */
    public void reportClickClose() {
        logEvent("click", 4003, "点击关闭");
    }

    /**
     * 上报视频开始播放事件
     */
    public void reportVideoStart() {
        logEvent("video", 5001, "激励视频开始播放");
    }

    /**
     * 上报视频播放完成事件
     */
    public void reportVideoComplete() {
        logEvent("video", 5005, "激励视频播放完成");
    }

    /**
     * 上报发放奖励事件
     */
    public void reportRewardGranted() {
        logEvent("reward_video", 7002, "激励视频发放奖励");
    }

    /**
     * 获取日志TAG标记
     */
    @NonNull
    public abstract String getLogTag();

    /**
     * 构造并上报广告事件到指定接收器
     * 包含完整的空值检查和异常处理
     */
    public final void logEvent(@Nullable String eventType,int eventValue, @NonNull String desc) {

        // Built on the calling thread, so the subclass tag is read before the task is queued.
        String logDesc = getLogTag()+desc;
        // Checked at call time: without a reporter or channel config the event is logged locally
        // and dropped, and nothing is queued.
        if (eventCallback == null||adParams == null) {
            DebugLog2.error(logDesc+"日志打点或渠道信息对象为空,事件取消上报");
            return;
        }

        // 在线程池中异步上报
        LogReporter.getExecutor().execute(() -> {
            // The task reads adParams, reportEnabled and eventCallback when it runs, not when
            // queued, so changes made in between show up in the event; the repeated null checks
            // cover fields cleared meanwhile.
            try {
                // 创建广告事件对象
                ReportEvent event = new ReportEvent();
                event.type = eventType;

                //事件值
                event.code = eventValue;

                //上报标记
                event.reportEnabled = reportEnabled;

                //渠道配置信息
                if(adParams != null){
                    //多盟广告位
                    event.multiAdPositionId = adParams.getMultiAdPositionId();

                    //渠道的SourceId
                    event.sourceId = adParams.getSourceId();

                    //渠道的广告位Id
                    event.channelAdPositionId = adParams.getChannelAdPositionId();

                    //模板样式
                    event.templateId = adParams.getTemplateId();

                    //原始价格
                    event.originalPrice = adParams.getOriginalPrice();

                    //现价
                    event.netPrice = adParams.getNetPrice();
                }

                // 调用上报接口
                if (eventCallback != null) {
                    // Any exception from building or sending is logged inside the task and never
                    // reaches the caller.
                    eventCallback.report(event.build(), logDesc);
                }
            } catch (Throwable e) {
                // 捕获所有异常确保SDK稳定性
                DebugLog2.error(logDesc+"事件内容创建异常: " + e);
            }
        });
    }

    /**获取当前的时间*/
    public long getCurrentTime() {
        // Wall-clock milliseconds; SplashAd2 stores it as the price offer time.
        return System.currentTimeMillis();
    }
}
