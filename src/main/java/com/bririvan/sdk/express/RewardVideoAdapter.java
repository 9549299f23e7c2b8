/*
 * Wraps a ZY reward video for the SDK's template-ad layer. loadAd stores its arguments in fields,
 * builds a StubTemplateAd for show, bid and destroy, then creates the ZYRewardVideo and calls
 * loadAD. When ZY reports the ad loaded, the eCPM is scaled by the profit rate, prices are written
 * onto the stub and adParams, and the loader receives load success and then render success for the
 * same stub. Playback, click, close, completion and reward events are forwarded to the reward
 * listener set on the stub and reported through the inherited report methods. Load errors go
 * through reportFailure, while playback errors only reach the reward listener.
 */
package com.bririvan.sdk.express;

import android.app.Activity;

import com.bririvan.sdk.adinfo.ChannelAdTracker;
import com.bririvan.sdk.callback.RenderCallback;
import com.bririvan.sdk.channel.AdTracker;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.log3.ChannelLog;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.ad.AdReporter;
import com.bririvan.sdk.templatead.StubTemplateAd;
import com.zy.advsdk.ads.ZYError;
import com.zy.advsdk.ads.rewardvideo.ZYRewardVideo;
import com.zy.advsdk.ads.rewardvideo.ZYRewardVideoEventListener;

public class RewardVideoAdapter extends AdTracker {



    /**
     * Set through the stub's setRewardAdListener and cleared by destroy; every event handler
     * null-checks it, so events are still reported when no listener is set.
     */
    public DMTemplateAd.RewardAdListener rewardAdListener;

    @Override
    public String getLogTag() {
        return "";
    }

    /**
     * Receives both the load result and, straight after it, the render result; destroy nulls it so
     * a late onADLoaded is treated as a failure.
     */
    public RenderCallback loaderCallback;
    public StubTemplateAd renderCallback;

    /**
     * Created in loadAd and nulled by destroy; showRewardVideoAd and onADLoaded check it before
     * use.
     */
    public ZYRewardVideo rewardVideo;

    /**
     * 加载广告 - 向渠道投放广告
     *
     * @param activity                      Activity
     * @param channelAdTracker              渠道广告实体
     * @param adReporter                    广告事件回调
     * @param enableLogRecordReportChannels 是否允许上报广告事件
     * @param callBack                      加载回调
     */
    public void loadAd(final Activity activity, final AdReporter adReporter, ChannelAdTracker channelAdTracker, boolean enableLogRecordReportChannels, final RenderCallback callBack) {
        // Fields are stored before anything can fail, because reportFailure and the listeners
        // below read loaderCallback and adParams.
        this.loaderCallback = callBack;
        this.adParams = channelAdTracker;
        this.eventCallback = adReporter;
        this.reportEnabled = enableLogRecordReportChannels;
        // Any throw while building the stub, creating the ZY ad or starting its load becomes a
        // load failure through reportFailure.
        try {
            reportRequestStart();
            this.renderCallback = new StubTemplateAd() {
                @Override
                public void showRewardVideoAd(Activity activity) {
                    // showAD takes no Activity and is called on the caller's thread; exposure
                    // start is reported first, so a missing ad records a start and then a fail.
                    reportExposeStart();
                    if (rewardVideo != null) {
                        rewardVideo.showAD();
                    } else {
                        ChannelLog.error("激励视频播放失败,渠道广告对象为空");
                        // 广告渲染过程中返回的回调（展示失败）
                        reportExposeFail();
                    }
                }


                @Override
                public void setRewardAdListener(DMTemplateAd.RewardAdListener listener) {
                    // Replaces any earlier listener; the ZY callbacks read this field each time
                    // they fire.
                    rewardAdListener = listener;
                }

                @Override
                public void biddingSuccess(long bidPrice) {
                    // 竞价回传成功的回调
                    reportBiddingSuccess();
                }

                @Override
                public void biddingFailed(long bidPrice, DMAdBiddingCode code) {
                    // 竞价回传失败的回调
                    reportBiddingFail();
                }

                @Override
                public void reportBiddingResult(long adPrice, DMAdBiddingCode code) {
                    reportBiddingFail();
                }

                @Override
                public void resetState() {
                    // 重置状态的回调
                    reportBiddingCached();
                }

                @Override
                public void destroy() {
                    // Callbacks are cleared before the ZY ad is destroyed and nulled, so later ZY
                    // callbacks find no listener or loader to notify.
                    loaderCallback = null;
                    rewardAdListener = null;
                    if (rewardVideo != null) {
                        rewardVideo.destroy();
                        rewardVideo = null;
                    }
                }
            };

            // ZY is given the channel's ad position id; this listener and the stub share the
            // adapter's fields.
            rewardVideo = new ZYRewardVideo(activity, channelAdTracker.getChannelAdPositionId(), new ZYRewardVideoEventListener() {
                @Override
                public void onADLoaded() {
                    try {
                        // A destroy between loadAD and this callback nulls these fields and turns
                        // the result into a failure.
                        if (rewardVideo == null || renderCallback == null || loaderCallback == null) {
                            reportFailure("");
                            return;
                        }
                        int ecpm = rewardVideo.getECPM();
                        // A non-positive eCPM, for example 0, is treated as no usable bid and ends
                        // the load as a failure.
                        if (ecpm < 1) {
                            reportFailure("" + ecpm);
                            return;
                        }
                        // A missing adParams gives scalePrice a profit rate of 0.
                        int profitRate = adParams != null ? adParams.getProfitRate() : 0;
                        //原始竞价
                        long originalPrice = ecpm;
                        //用户竞价
                        long agentPrice = scalePrice(originalPrice, profitRate);
                        // The stub carries the scaled price as its bid, while adParams records the
                        // raw eCPM, the scaled price and the offer time.
                        renderCallback.setBidPrice(agentPrice);
                        if (adParams != null) {
                            adParams.setOriginalPrice(originalPrice);
                            adParams.setNetPrice(agentPrice);
                            adParams.setOfferTime(getCurrentTime());
                        }
                        ChannelLog.info("" + originalPrice + "" + agentPrice + "");
                        // 正常获取广告数据后的回调
                        loaderCallback.onLoadSuccess(renderCallback, adParams);
                        // Request success is reported only after the loader has the stub.
                        reportRequestSuccess();

                        // 激励视频广告缓存成功的回调
                        renderCallback.setReady(true);
                        loaderCallback.onRenderSuccess(renderCallback,"");
                    } catch (Throwable throwable) {
                        reportFailure("" + throwable);
                    }
                }

                @Override
                public void onADFailed(ZYError zyError) {
                    // Defaults let a failure while reading the ZYError still produce a report
                    // carrying whatever code was read before the throw.
                    int code = 0;
                    String msg = "";
                    try {
                        code = zyError.getErrorCode();
                        msg = zyError.getErrorMsg();
                    } catch (Throwable ignored) {
                        reportFailure("" + code + " ,msg= ");
                        return;
                    }
                    // 广告加载时返回的回调（未返回广告数据）
                    reportFailure("" + code + " ,msg= " + msg);
                }

                @Override
                public void onADError(ZYError zyError) {
                    //广告出错
                    try {
                        // This is a playback error, not a load failure: it only logs and tells the
                        // reward listener, without touching loaderCallback or the request reports.
                        String msg = "激励视频广告出错, code= " + zyError.getErrorCode() + " ,msg= " + zyError.getErrorMsg();
                        ChannelLog.error(msg);
                    } catch (Throwable ignored) {
                        // 读取错误信息失败时仍回调播放错误
                    }
                    // 激励视频播放错误时调用的回调
                    if (rewardAdListener != null) {
                        rewardAdListener.onVideoError();
                    }
                }

                @Override
                public void onADExposed() {
                    ChannelLog.info("");
                    // 广告展示时调用的回调
                    if (rewardAdListener != null) {
                        rewardAdListener.onAdShow();
                    }
                    // Exposure, like the click, close and completion below, is reported even when
                    // no listener is set.
                    reportExposeSuccess();
                }

                @Override
                public void onADClicked() {
                    // 广告被点击时调用的回调
                    if (rewardAdListener != null) {
                        rewardAdListener.onAdClick();
                    }
                    reportClick();
                }

                @Override
                public void onADClosed() {
                    ChannelLog.info("激励视频页面关闭");
                    // 广告被关闭时调用的回调
                    if (rewardAdListener != null) {
                        rewardAdListener.onAdClose();
                    }
                    reportClickClose();
                }

                @Override
                public void onVideoComplete() {
                    ChannelLog.info("激励视频播放完成");
                    // 视频播放完毕时调用的回调
                    if (rewardAdListener != null) {
                        rewardAdListener.onVideoComplete();
                    }
                    reportVideoComplete();
                }

                @Override
                public void onRewards() {
                    // 奖励回调
                    if (rewardAdListener != null) {
                        // onRewards carries no data, so the listener always gets the fixed
                        // arguments true, 0 and null; the reward is reported whether or not a
                        // listener is set.
                        rewardAdListener.onRewardArrived(true, 0, null);
                    }
                    reportRewardGranted();
                }
            });
            // The request only starts here; its result arrives later through onADLoaded or
            // onADFailed.
            rewardVideo.loadAD();
        } catch (Throwable throwable) {
            reportFailure("" + throwable);
        }
    }

    /**
     * Logs the message, notifies the loader through onLoadFail if one is still set, then records
     * the request failure.
     */
    public final void reportFailure(String msg) {
        ChannelLog.error(msg);
        if (loaderCallback != null) {
            loaderCallback.onLoadFail(msg);
        }
        reportRequestFail();
    }

}
