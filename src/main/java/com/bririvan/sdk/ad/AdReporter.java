/*
 * Loads one native express ad through BaiduNativeManager, wraps it in a StubTemplateAd handed to a
 * LoadCallback, and separately builds JSON tracking events that are uploaded off the calling
 * thread. load() stores the tracker and callback, builds the wrapper, then sends the request.
 * onNativeLoad prices the first response, records prices on the ChannelAdTracker, installs click,
 * exposure, render and dislike bridges, and reports success. The caller then sets listeners on the
 * wrapper and calls startRender, whose outcome arrives through those bridges. destroy() clears the
 * listeners, so later SDK callbacks reach no one.
 */
package com.bririvan.sdk.ad;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.bririvan.sdk.adinfo.AdRecord;
import com.bririvan.sdk.adinfo.ChannelAdTracker;
import com.bririvan.sdk.channel.BaseChannel;
import com.bririvan.sdk.http.HttpClient;
import com.bririvan.sdk.log.LogReporter;
import com.bririvan.sdk.channel.AdTracker;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.error.ErrorCodes;
import com.bririvan.sdk.callback.LoadCallback;
import com.bririvan.sdk.log.AdLog;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.templatead.StubTemplateAd;

import org.json.JSONObject;

import java.util.List;

public class AdReporter extends AdTracker {
    /**
     * Set only in onNativeLoad from the first list entry, and released and nulled by the wrapper's
     * destroy().
     */
    public ExpressResponse expressResponse;

    public LoadCallback loadCallback;

    public ChannelAdTracker channelAdTracker;

    /**
     * Set through the wrapper's setTemplateAdListener; the render, click and exposure bridges read
     * it at call time, so a listener set after loading still receives events.
     */
    public DMTemplateAd.AdListener adListener;

    public DMTemplateAd.DislikeAdListener dislikeAdListener;

    public StubTemplateAd templateAd;

    //region 聚合请求的日志打点

    public Context context;

    /**
     * Read only by reportChannelRequests, which sends one event per entry.
     */
    public List<BaseChannel> channels;

    /** 日志前缀，如 "聚合插屏->" */
    public String name = "";

    /** 本轮请求的开始时间 */
    public long startTime;

    /**
     * Leaves startTime at 0 until start() or one of its aliases runs, so call one of them before
     * report() or timeConsume becomes the full current epoch time.
     */
    public AdReporter() {
    }

    public AdReporter(Context context, List<BaseChannel> channels, String name) {
        this.context = context;
        this.channels = channels;
        this.name = name;
        this.startTime = nowMillis();
    }

    public long nowMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Resets the base used for timeConsume; recordRequestStart and markStart do the same thing.
     */
    public void start() {
        startTime = nowMillis();
    }

    public void recordRequestStart() {
        start();
    }

    public void markStart() {
        start();
    }

    /** 上报一个聚合事件（codeId 为聚合广告位） */
    public void report(int code, String codeId, String desc) {
        report(code, codeId, null, desc);
    }

    public void reportEvent(int code, String codeId, String desc) {
        report(code, codeId, null, desc);
    }

    public void reportAd(int code, String codeId, AdRecord record, String desc) {
        report(code, codeId, record, desc);
    }

    public void reportAdEvent(int code, String codeId, AdRecord record, String desc) {
        report(code, codeId, record, desc);
    }

    /**
     * timeConsume is measured from the last start: with startTime 1000 and a report at 1350 it is
     * 350. A null record leaves out channel and bidPrice. Any JSON failure is logged and nothing
     * is uploaded.
     */
    public void report(int code, String codeId, AdRecord record, String desc) {
        try {
            JSONObject event = new JSONObject();
            event.put("code", code);
            event.put("codeId", codeId);
            event.put("timeConsume", nowMillis() - startTime);
            if (record != null) {
                event.put("channel", record.getChannelName());
                event.put("bidPrice", record.getBidPrice());
            }
            // The name prefix is added only to the description, not to the event fields.
            report(event, name + desc);
        } catch (Throwable e) {
            AdLog.error(name + desc + "事件内容创建异常: " + e);
        }
    }

    /** 上报渠道自身的请求状态 */
    public void reportStatus(int code, String codeId, boolean isTest, int scene, int dspId, String desc) {
        // Same as the full overload, with bidPrice fixed at 0.
        reportStatus(code, codeId, isTest, scene, 0L, dspId, desc);
    }

    /**
     * Unlike report(), no name prefix or timeConsume is added, so desc must carry its own prefix.
     */
    public void reportStatus(int code, String codeId, boolean isTest, int scene, long bidPrice, int dspId, String desc) {
        try {
            JSONObject event = new JSONObject();
            event.put("code", code);
            event.put("codeId", codeId);
            event.put("isTest", isTest);
            event.put("scene", scene);
            event.put("bidPrice", bidPrice);
            event.put("dspId", dspId);
            report(event, desc);
        } catch (Throwable e) {
            AdLog.error(desc + "事件内容创建异常: " + e);
        }
    }

    /** 逐个渠道上报发起请求 */
    public void reportChannelRequests() {
        // With no channel list, nothing is reported rather than failing.
        if (channels == null) {
            return;
        }
        for (BaseChannel channel : channels) {
            // Each channel gets its own event with a null codeId, labelled with the aggregate name
            // and that channel's name.
            report(2005, null, name + channel.getChannelName() + "->渠道发起广告请求->");
        }
    }

    public void reportEvent(JSONObject event, String desc) {
        report(event, desc);
    }

    public void report(JSONObject event, String desc) {
        // The upload runs later on the shared executor and the event object is captured by
        // reference, so callers must not change it after this call; upload errors never reach the
        // caller.
        LogReporter.getExecutor().execute(() -> HttpClient.getInstance().uploadTrackingLog(event, desc));
    }

    //endregion

    //region 定制实现

    /**
     * 取日志标签
     */
    @Override
    public String getLogTag() {
        return "百度->信息流广告->";
    }

    //endregion

    //region 内部工具

    /**
     * 渲染失败
     */
    public final void renderFailed(String str) {
        // The listener is told only if one has been set; otherwise the failure is just logged.
        AdLog.error("信息流广告->" + str);
        DMTemplateAd.AdListener adListener = this.adListener;
        if (adListener != null) {
            ErrorCodes.getErrorCode();
            adListener.onRenderFail(-6001, str);
        }
    }

    /**
     * 请求失败
     */
    public final void requestFailed(String str) {
        AdLog.error("信息流广告->" + str);
        // Read once into a local so a concurrent destroy() cannot null it between the check and
        // the call.
        LoadCallback loadCallback = this.loadCallback;
        if (loadCallback != null) {
            loadCallback.onLoadFailed(str);
        }
    }

    //endregion

    /**
     * 开始加载
     */
    public void load(Context context, ChannelAdTracker bid, LoadCallback loadCallback) {
        // Both are stored before the request because the SDK callbacks read them through the outer
        // instance.
        this.channelAdTracker = bid;
        this.loadCallback = loadCallback;
        try {
            // The wrapper is built before the request so onNativeLoad can price it and pass it to
            // onLoadSuccess.
            this.templateAd = new StubTemplateAd() {
                @Override
                public void reportBiddingResult(long winPrice, DMAdBiddingCode dMAdBiddingCode) {
                }

                @Override
                public void startRender() {
                    // render() leads to onAdRenderSuccess, which fails unless a listener is
                    // already set, so setTemplateAdListener must be called before startRender.
                    try {
                        if (AdReporter.this.expressResponse != null) {
                            AdLog.info("信息流广告->开始渲染");
                            AdReporter.this.expressResponse.render();
                        } else {
                            AdReporter.this.renderFailed("广告对象为空,渲染失败");
                        }
                    } catch (Throwable th) {
                        AdReporter.this.renderFailed("渲染出现异常: " + th);
                    }
                }

                @Override
                public void setTemplateAdListener(DMTemplateAd.AdListener adListener2) {
                    AdReporter.this.adListener = adListener2;
                }

                @Override
                public void setDislikeAdListener(DMTemplateAd.DislikeAdListener dislikeAdListener) {
                    AdReporter.this.dislikeAdListener = dislikeAdListener;
                }

                @Override
                public void biddingSuccess(long j) {
                    AdReporter.this.reportBiddingSuccess();
                }

                @Override
                public void biddingFailed(long j, DMAdBiddingCode dMAdBiddingCode) {
                    AdReporter.this.reportBiddingFail();
                }

                @Override
                public void destroy() {
                    // Clearing the callback makes a load that finishes later end in requestFailed,
                    // which then has no one to notify.
                    AdReporter.this.loadCallback = null;
                    AdReporter.this.adListener = null;
                    AdReporter.this.dislikeAdListener = null;
                    if (AdReporter.this.expressResponse != null) {
                        AdReporter.this.expressResponse.destroy();
                        AdReporter.this.expressResponse = null;
                    }
                }
            };
            // A null bid throws here; it is caught below and reported as a request failure.
            new BaiduNativeManager(context, bid.getChannelAdPositionId()).loadExpressAd(new RequestParameters.Builder().build(), new BaiduNativeManager.ExpressAdListener() {
                @Override
                public void onNoAd(int i, String str, ExpressResponse expressResponse) {
                    AdReporter.this.requestFailed("无广告返回");
                }

                @Override
                public void onNativeFail(int i, String str, ExpressResponse expressResponse) {
                    // A null or empty SDK message is normalized to "" before it is added to the
                    // failure text.
                    if (TextUtils.isEmpty(str)) {
                        str = "";
                    }
                    AdReporter.this.requestFailed("请求失败: " + str);
                }

                @Override
                public void onNativeLoad(List<ExpressResponse> list) {
                    try {
                        // Only the first response is used. Once destroy() has cleared the
                        // callback, this check fails and the load ends as a list-empty failure.
                        if (list != null && !list.isEmpty() && AdReporter.this.loadCallback != null) {
                            AdReporter.this.expressResponse = list.get(0);
                            if (AdReporter.this.expressResponse == null || AdReporter.this.templateAd == null) {
                                AdReporter.this.requestFailed("广告获取失败");
                                return;
                            }
                            String ecpmLevel = AdReporter.this.expressResponse.getECPMLevel();
                            if (TextUtils.isEmpty(ecpmLevel)) {
                                AdReporter.this.requestFailed("报价获取失败");
                                return;
                            }
                            // A non-numeric ecpm throws NumberFormatException; the catch below
                            // turns it into a handling failure.
                            long longValue = Long.valueOf(ecpmLevel).longValue();
                            // For example, an ecpm of "0" is rejected here, before any price is
                            // stored.
                            if (longValue < 1) {
                                AdReporter.this.requestFailed("原价低于1分钱,请求失败, ecpm = " + longValue);
                                return;
                            }
                            // Without a tracker the profit rate stays 0 when scalePrice derives
                            // the net price.
                            int i = 0;
                            if (AdReporter.this.channelAdTracker != null) {
                                i = AdReporter.this.channelAdTracker.getProfitRate();
                            }
                            long a2 = AdReporter.this.scalePrice(longValue, i);
                            if (AdReporter.this.channelAdTracker != null) {
                                // The tracker keeps the SDK price, the scaled price and when the
                                // offer was made.
                                AdReporter.this.channelAdTracker.setOriginalPrice(longValue);
                                AdReporter.this.channelAdTracker.setNetPrice(a2);
                                AdReporter.this.channelAdTracker.setOfferTime(AdReporter.this.nowMillis());
                            }
                            AdLog.info("信息流广告->原价 = " + longValue + " 分,现价 = " + a2 + " 分");
                            // The scaled price, not the SDK price, becomes the wrapper's bid.
                            AdReporter.this.templateAd.setBidPrice(a2);
                            AdReporter.this.expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                                @Override
                                public void onAdClick() {
                                    // The app listener is notified before the click is reported.
                                    if (AdReporter.this.adListener != null) {
                                        AdReporter.this.adListener.onAdClick();
                                    }
                                    AdReporter.this.reportClick();
                                }

                                @Override
                                public void onAdExposed() {
                                    if (AdReporter.this.adListener != null) {
                                        AdReporter.this.adListener.onAdShow();
                                    }
                                    AdReporter.this.reportExposeSuccess();
                                }

                                @Override
                                public void onAdUnionClick() {
                                    AdLog.debug("联盟官网点击回调");
                                }

                                @Override
                                public void onAdRenderFail(View view, String str, int i) {
                                    if (AdReporter.this.adListener != null) {
                                        AdReporter.this.adListener.onRenderFail(i, str);
                                    }
                                }

                                @Override
                                public void onAdRenderSuccess(View view, float f, float f2) {
                                    try {
                                        // context is the one passed to load(). An expired response
                                        // or a missing listener or wrapper becomes a render
                                        // failure instead of a success.
                                        if (context == null || AdReporter.this.adListener == null || AdReporter.this.templateAd == null || AdReporter.this.expressResponse == null || !AdReporter.this.expressResponse.isReady(context)) {
                                            AdReporter.this.renderFailed("广告过期或回调对象为空");
                                            return;
                                        }
                                        // The view and ready flag are set before onRenderSuccess
                                        // so the listener sees a usable ad.
                                        AdReporter.this.templateAd.setTemplateView(AdReporter.this.expressResponse.getExpressAdView());
                                        AdReporter.this.templateAd.setReady(true);
                                        AdReporter.this.adListener.onRenderSuccess();
                                    } catch (Throwable th) {
                                        AdReporter.this.renderFailed("渲染完成后处理异常: " + th);
                                    }
                                }
                            });
                            AdReporter.this.expressResponse.setAdDislikeListener(new ExpressResponse.ExpressDislikeListener() {
                                @Override
                                public void onDislikeWindowShow() {
                                    if (AdReporter.this.dislikeAdListener != null) {
                                        AdReporter.this.dislikeAdListener.onShow();
                                    }
                                }

                                @Override
                                public void onDislikeItemClick(String str) {
                                    if (AdReporter.this.dislikeAdListener != null) {
                                        // The SDK gives no item index, so 0 is always passed.
                                        AdReporter.this.dislikeAdListener.onItemClick(0, str);
                                    }
                                }

                                @Override
                                public void onDislikeWindowClose() {
                                    if (AdReporter.this.dislikeAdListener != null) {
                                        AdReporter.this.dislikeAdListener.onClose();
                                    }
                                }
                            });
                            // Sent only after both bridges are installed, so events that follow
                            // startRender already have a path to the listeners.
                            AdReporter.this.loadCallback.onLoadSuccess(AdReporter.this.templateAd, AdReporter.this.channelAdTracker);
                            return;
                        }
                        AdReporter.this.requestFailed("广告列表为空");
                    } catch (Throwable th) {
                        AdReporter.this.requestFailed("请求处理异常: " + th);
                    }
                }

                @Override
                public void onVideoDownloadSuccess() {
                    AdLog.debug("信息流广告->视频广告下载成功");
                }

                @Override
                public void onVideoDownloadFailed() {
                    AdLog.debug("信息流广告->视频广告下载失败");
                }

                @Override
                public void onLpClosed() {
                    AdLog.debug("信息流广告->落地页被关闭");
                }
            });
        } catch (Exception e) {
            // Covers errors thrown while building the wrapper or starting the request, not those
            // raised later inside the SDK callbacks.
            requestFailed("信息流广告->请求异常: " + e);
        }
    }
}
