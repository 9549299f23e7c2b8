/*
 * Wraps a ZY interstitial ad for the SDK's template-ad layer. loadAd stores the caller's callback,
 * ad parameters and reporter in fields, builds a StubTemplateAd that the caller later uses to
 * render, show, bid and destroy, then creates the ZYInterstitial and starts its load. When ZY
 * delivers an ad, onReceive reads its eCPM, scales it by the profit rate, writes both prices onto
 * the stub and the ad parameters, and hands the stub to loaderCallback. Show, click and close
 * events from ZY go to whichever interaction listener the caller set on the stub, and are reported
 * through the inherited report methods. Every load-side error ends in reportFailure.
 */
package com.bririvan.sdk.express;

import android.app.Activity;

import com.bririvan.sdk.adinfo.ChannelAdTracker;
import com.bririvan.sdk.callback.LoadCallback;
import com.bririvan.sdk.channel.AdTracker;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.error.ErrorCodes;
import com.bririvan.sdk.log3.ChannelLog;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.ad.AdReporter;
import com.bririvan.sdk.templatead.StubTemplateAd;
import com.zy.advsdk.ads.ZYError;
import com.zy.advsdk.ads.interstitial.ZYInterstitial;
import com.zy.advsdk.ads.interstitial.ZYInterstitialEventListener;

/**
 * Zy 中屏平台 适配器
 */
public class InterstitialAdapter extends AdTracker {

    /**
     * Set only through the stub's setTemplateAdListener and cleared by destroy; every forwarding
     * site null-checks it, so events arriving without a listener are still reported but not
     * forwarded.
     */
    public DMTemplateAd.AdInteractionListener interactionListener;

    @Override
    public String getLogTag() {
        return "";
    }

    /**
     * Cleared by destroy; onReceive treats a null value as a failure, so a load result arriving
     * after destroy is never delivered as a success.
     */
    public LoadCallback loaderCallback;
    /**
     * The object handed back to the caller on load success; it is assigned before interstitialAd
     * is created so the load listener can already reach it.
     */
    public StubTemplateAd renderCallback;

    /**
     * Created in loadAd and nulled by destroy; showInteractionAd and onReceive check it for null
     * before use.
     */
    public ZYInterstitial interstitialAd;

    /**
     * 加载广告 - 向渠道投放广告
     *
     * @param activity                      Activity
     * @param channelAdTracker              渠道广告实体
     * @param adReporter                    广告事件回调
     * @param enableLogRecordReportChannels 是否允许上报广告事件
     * @param callBack                      加载回调
     */
    public void loadAd(final Activity activity, final AdReporter adReporter, ChannelAdTracker channelAdTracker, boolean enableLogRecordReportChannels, final LoadCallback callBack) {
        // Fields are stored before anything can fail, because reportFailure and the listeners
        // below read loaderCallback and adParams.
        this.loaderCallback = callBack;
        this.adParams = channelAdTracker;
        this.eventCallback = adReporter;
        this.reportEnabled = enableLogRecordReportChannels;
        // Any throw while building the stub, creating the ZY ad or starting its load is turned
        // into a load failure through reportFailure.
        try {
            reportRequestStart();
            this.renderCallback = new StubTemplateAd() {
                @Override
                public void startRender() {
                    // No drawing happens here: with a listener set, the stub is marked ready and
                    // success is reported at once; with no listener, nothing is reported at all,
                    // not even the render start.
                    if (interactionListener != null) {
                        reportRenderStart();
                        if (renderCallback != null) {
                            renderCallback.setReady(true);
                            interactionListener.onRenderSuccess();
                            reportRenderSuccess();
                        } else {
                            ErrorCodes.getErrorCode();
                            interactionListener.onRenderFail(-6001, "");
                            reportRenderFail();
                        }
                    }
                }

                @Override
                public void showInteractionAd(Activity activity) {
                    // Exposure start is reported before the checks, so a rejected show attempt
                    // records both a start and a fail.
                    reportExposeStart();
                    // Showing needs an Activity accepted by OpenUtils.checkActivity and a loaded
                    // ZY object; destroy or a failed load leaves interstitialAd null.
                    if (!OpenUtils.checkActivity(activity) || interstitialAd == null) {
                        ChannelLog.error("");
                        // 广告渲染过程中返回的回调（展示失败）
                        reportExposeFail();
                        return;
                    }
                    // showAD runs on the Activity's UI thread; its exceptions are caught inside
                    // the Runnable because this method has already returned by then.
                    activity.runOnUiThread(() -> {
                        try {
                            interstitialAd.showAD(activity);
                        } catch (Throwable throwable) {
                            ChannelLog.error("" + throwable);
                            reportExposeFail();
                        }
                    });
                }

                @Override
                public void setTemplateAdListener(DMTemplateAd.AdInteractionListener listener) {
                    // Replaces any earlier listener; the ZY callbacks read this field each time
                    // they fire, so the latest listener receives later events.
                    interactionListener = listener;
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
                    interactionListener = null;
                    if (interstitialAd != null) {
                        interstitialAd.destroy();
                        interstitialAd = null;
                    }
                }
            };

            // ZY is given the channel's ad position id; this listener and the stub above share the
            // adapter's fields.
            interstitialAd = new ZYInterstitial(activity, channelAdTracker.getChannelAdPositionId(), new ZYInterstitialEventListener() {
                @Override
                public void onReceive() {
                    try {
                        // A destroy between loadAD and this callback nulls these fields and turns
                        // the result into a failure.
                        if (interstitialAd == null || renderCallback == null || loaderCallback == null) {
                            reportFailure("");
                            return;
                        }
                        int ecpm = interstitialAd.getECPM();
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
                        // The stub carries the scaled price as its bid, while adParams records
                        // both the raw eCPM and the scaled price along with the offer time.
                        renderCallback.setBidPrice(agentPrice);
                        if (adParams != null) {
                            adParams.setOriginalPrice(originalPrice);
                            adParams.setNetPrice(agentPrice);
                            adParams.setOfferTime(getCurrentTime());
                        }
                        ChannelLog.info("" + originalPrice + "" + agentPrice + "");
                        // 正常获取广告数据后的回调
                        loaderCallback.onLoadSuccess(renderCallback, adParams);
                        // Request success is reported only after the loader has the stub; if
                        // onLoadSuccess throws, the catch below reports a failure instead.
                        reportRequestSuccess();
                    } catch (Throwable throwable) {
                        reportFailure("" + throwable);
                    }
                }

                @Override
                public void onError(ZYError zyError) {
                    // Defaults let a failure while reading the ZYError still produce a report
                    // carrying whatever code was read before the throw.
                    int code = 0;
                    String msg = "";
                    try {
                        code = zyError.getErrorCode();
                        msg = zyError.getErrorMsg();
                    } catch (Throwable ignored) {
                        reportFailure("" + code + "");
                        return;
                    }
                    // 未获取到数据时返回的回调
                    reportFailure("" + code + "" + msg);
                }

                @Override
                public void onClosed() {
                    ChannelLog.debug("");
                    // 广告渲染广告关闭后被调用
                    if (interactionListener != null) {
                        interactionListener.onAdClose();
                    }
                    // The close, like exposure and click below, is reported even when no listener
                    // is set.
                    reportClickClose();
                }

                @Override
                public void onADExposed() {
                    // 单个广告显示出来时被调用
                    if (interactionListener != null) {
                        interactionListener.onAdShow();
                    }
                    reportExposeSuccess();
                }

                @Override
                public void onADClicked() {
                    // 单个广告点击时被调用
                    if (interactionListener != null) {
                        interactionListener.onAdClick();
                    }
                    reportClick();
                }
            });
            interstitialAd.loadAD();
        } catch (Throwable throwable) {
            reportFailure("" + throwable);
        }

    }

    /**
     * Logs the message, notifies the loader if one is still set, then records the request failure.
     */
    public final void reportFailure(String msg) {
        ChannelLog.error(msg);
        if (loaderCallback != null) {
            loaderCallback.onLoadFailed(msg);
        }
        reportRequestFail();
    }

}
