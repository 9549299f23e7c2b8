/*
 * Adapts a ZY native express ad to the DMTemplateAd renderer contract and reports each stage
 * through the inherited AdTracker methods. loadAd stores the caller's callbacks, reports the
 * request start, builds a StubTemplateAd renderer, then creates a ZYNativeExpress whose load
 * listener takes the first returned ad. That listener rejects an ECPM below 1, sets a bid price,
 * wires exposure and click events, and hands the renderer to onLoadSuccess. Rendering only starts
 * when the caller calls startRender, which needs a template listener set beforehand. The two
 * anonymous classes and both notify helpers share the expressAd, expressData, adListener and
 * failureListener fields.
 */
package com.bririvan.sdk.express;

import android.app.Activity;
import android.view.View;

import com.bririvan.sdk.adinfo.ChannelAdTracker;
import com.bririvan.sdk.cache.SdkRuntime;
import com.bririvan.sdk.callback.LoadCallback;
import com.bririvan.sdk.channel.AdTracker;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.error.ErrorCodes;
import com.bririvan.sdk.log3.ChannelLog;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.ad.AdReporter;
import com.bririvan.sdk.templatead.StubTemplateAd;
import com.zy.advsdk.ads.ZYError;
import com.zy.advsdk.ads.nativ.ZYNativeExpress;
import com.zy.advsdk.ads.nativ.ZYNativeExpressData;
import com.zy.advsdk.ads.nativ.ZYNativeExpressEventListener;
import com.zy.advsdk.ads.nativ.ZYNativeExpressLoadListener;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class NativeExpressAd2 extends AdTracker {

    /**
     * Gets both the load result and load failures; renderer.destroy sets it to null, after which a
     * late load result is treated as a failure.
     */
    public LoadCallback failureListener;
    /**
     * Set only through renderer.setTemplateAdListener; startRender fails while it is null.
     */
    public DMTemplateAd.AdListener adListener;
    /**
     * Created on each loadAd call; renderer.destroy destroys it and sets it to null.
     */
    public ZYNativeExpress expressAd;
    /**
     * First entry of the loaded list; read by startRender and by its delayed retry.
     */
    public ZYNativeExpressData expressData;
    /**
     * Built before expressAd exists, so it is already non-null when the load listener checks it.
     */
    public StubTemplateAd renderer;

    public NativeExpressAd2() {

    }

    @Override
    public String getLogTag() {
        return "魔秀->信息流广告->";
    }

    /**
     * 加载广告
     */
    public void loadAd(Activity activity, AdReporter reporter, ChannelAdTracker tracker,
                       DMAdConfig config, boolean isAutoReport, LoadCallback cb) {
        //赋值
        this.adParams = tracker;
        // Stored before any report call or SDK callback, so later callbacks read this load's
        // tracker and listener.
        this.failureListener = cb;
        this.eventCallback = reporter;
        this.reportEnabled = isAutoReport;
        // Anything thrown during setup, for example a null tracker in getChannelAdPositionId, ends
        // in notifyLoadFail below.
        try {
            reportRequestStart();
            renderer = new StubTemplateAd() {

                @Override
                public void startRender() {
                    try {
                        //上报渲染动作
                        NativeExpressAd2.this.reportRenderStart();
                        // Render needs loaded data and a caller listener; either missing means an
                        // immediate render failure.
                        if (expressData == null || adListener == null) {
                            notifyRenderFail("回调或数据对象为空");
                            return;
                        }
                        ChannelLog.info("信息流广告->开始渲染");
                        //获取view
                        View adView = expressData.getExpressView();
                        if (adView != null) {
                            if (renderer != null) {
                                renderer.setTemplateView(adView);
                                renderer.setReady(true);
                                adListener.onRenderSuccess();
                                NativeExpressAd2.this.reportRenderSuccess();
                            } else {
                                notifyRenderFail("模版对象为空");
                            }
                        } else {
                            // When the SDK view is not ready yet, one retry runs after 500 ms;
                            // TimerTask runs on the Timer's own thread, so the work is posted to
                            // the SdkRuntime handler.
                            Timer timer = new Timer();
                            //延迟500毫秒，再次查找，如果依然为空说明渲染失败了
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    SdkRuntime.getHandler().post(() -> {
                                        try {
                                            View timeView = expressData.getExpressView();
                                            // Only this single retry is made; a view still null,
                                            // or a missing renderer, fails the render.
                                            if (timeView != null && renderer != null) {
                                                renderer.setTemplateView(timeView);
                                                renderer.setReady(true);
                                                adListener.onRenderSuccess();
                                                NativeExpressAd2.this.reportRenderSuccess();
                                            } else {
                                                notifyRenderFail("渲染未完成或广告已回收");
                                            }
                                        } catch (Throwable e) {
                                            notifyRenderFail("等待渲染异常: " + e);
                                        }
                                    });
                                }
                            }, 500);
                        }
                    } catch (Throwable e) {
                        notifyRenderFail("渲染异常: " + e);
                    }

                }

                @Override
                public void setTemplateAdListener(DMTemplateAd.AdListener listener) {
                    // Must be called before startRender, which checks this field.
                    adListener = listener;
                }

                @Override
                public void biddingSuccess(long price) {
                    // The price argument is not used; only the bidding-success report is sent.
                    NativeExpressAd2.this.reportBiddingSuccess();
                }

                @Override
                public void biddingFailed(long lossCoin, DMAdBiddingCode adBiddingCode) {
                    NativeExpressAd2.this.reportBiddingFail();
                }

                @Override
                public void reportBiddingResult(long lossCoin, DMAdBiddingCode adBiddingCode) {
                    // Reports the same way as biddingFailed and ignores both arguments.
                    NativeExpressAd2.this.reportBiddingFail();
                }

                @Override
                public void resetState() {
                    NativeExpressAd2.this.reportBiddingCached();
                }

                @Override
                public void destroy() {
                    // Clearing both callbacks stops later SDK events from reaching the caller,
                    // while reports still go out.
                    failureListener = null;
                    adListener = null;
                    if (expressAd != null) {
                        expressAd.destroy();
                        expressAd = null;
                    }
                }
            };
            // The ad position id comes from the tracker; the listener below handles the load
            // result.
            expressAd = new ZYNativeExpress(activity, tracker.getChannelAdPositionId(), new ZYNativeExpressLoadListener() {
                @Override
                public void onADLoaded(List<ZYNativeExpressData> list) {
                    try {
                        // Only the first list entry is used; a null or empty list, or a callback
                        // already cleared by destroy, goes to the empty-list failure.
                        if (list != null && !list.isEmpty() && failureListener != null) {
                            //获取数据
                            expressData = list.get(0);
                            // A null first entry fails the load with the generic fetch message.
                            if (expressData != null && renderer != null) {
                                //获取原价
                                int originalPrice = expressData.getECPM();
                                //判断原价是否低于1,如果低于1分钱返回失败
                                if (originalPrice < 1) {
                                    // An ECPM of 0 fails the load here, so no bid price is set and
                                    // onLoadSuccess is never called.
                                    notifyLoadFail("原价低于1分钱,请求失败, ecpm = " + originalPrice);
                                    return;
                                }
                                //获取分成比例
                                int profitRate = adParams != null ? adParams.getProfitRate() : 0;
                                //计算净价
                                long netPrice = scalePrice(originalPrice,
                                        profitRate);
                                // netPrice comes from scalePrice with the original ECPM and the
                                // tracker's profit rate, which is 0 without a tracker; it becomes
                                // the renderer's bid price and, with the original price and offer
                                // time, is stored on the tracker.
                                renderer.setBidPrice(netPrice);
                                if (adParams != null) {
                                    adParams.setOriginalPrice(originalPrice);
                                    adParams.setNetPrice(netPrice);
                                    adParams.setOfferTime(getCurrentTime());
                                }
                                ChannelLog.info("信息流广告->原价 = " + originalPrice + " 分,现价 = " + netPrice + " 分");
                                //监听回调
                                expressData.setNativeExpressEventListener(new ZYNativeExpressEventListener() {
                                    // The event listener is attached before onLoadSuccess, so
                                    // events arriving after the caller gets the renderer are
                                    // handled.
                                    @Override
                                    public void onADExposed() {
                                        // The caller's listener may be unset; the exposure is
                                        // reported either way.
                                        if (adListener != null) {
                                            adListener.onAdShow();
                                        }
                                        NativeExpressAd2.this.reportExposeSuccess();
                                    }

                                    @Override
                                    public void onADClicked() {
                                        if (adListener != null) {
                                            adListener.onAdClick();
                                        }
                                        NativeExpressAd2.this.reportClick();
                                    }

                                    @Override
                                    public void onRenderSuccess() {
                                        //模版渲染成功
                                        ChannelLog.info("信息流广告->收到渲染成功回调");
                                    }

                                    @Override
                                    public void onRenderFail(ZYError zyError) {
                                        // A null error becomes an empty message.
                                        String msg = "";
                                        if (zyError != null) {
                                            msg = zyError.getErrorMsg();
                                        }
                                        notifyRenderFail(msg);
                                    }

                                    @Override
                                    public void onClosed() {
                                        //关闭
                                        ChannelLog.error("信息流广告->广告关闭");
                                        NativeExpressAd2.this.reportClickClose();
                                    }

                                    @Override
                                    public void onError(ZYError zyError) {
                                        // Only logged; if reading the error throws, for example on
                                        // a null error, code 0 and an empty message are logged.
                                        int code = 0;
                                        String msg = "";
                                        try {
                                            code = zyError.getErrorCode();
                                            msg = zyError.getErrorMsg();
                                        } catch (Throwable ignored) {
                                            // 读取错误信息失败时使用默认值
                                        } finally {
                                            ChannelLog.error("信息流广告->播放失败, code= " + code + " ,msg= " + msg);
                                        }
                                    }
                                });
                                //回调加载成功
                                failureListener.onLoadSuccess(renderer, adParams);
                                //上报加载成功
                                NativeExpressAd2.this.reportRequestSuccess();
                            } else {
                                //获取失败
                                notifyLoadFail("广告获取失败");
                            }
                        } else {
                            // Also reached when failureListener is null, so a load after destroy
                            // still sends the failure report.
                            notifyLoadFail("广告列表为空");
                        }
                    } catch (Throwable throwable) {
                        // Any exception while handling the loaded ad becomes a load failure.
                        notifyLoadFail("请求完成,处理异常: " + throwable);
                    }
                }

                @Override
                public void onFailed(ZYError zyError) {
                    // Defaults are used when reading the error throws, for example on a null
                    // error.
                    int code = 0;
                    String msg = "";
                    try {
                        code = zyError.getErrorCode();
                        msg = zyError.getErrorMsg();
                    } catch (Throwable ignored) {
                        // 读取错误信息失败时使用默认值
                    } finally {
                        // Running in finally, the failure is reported even when reading the error
                        // threw.
                        notifyLoadFail("请求失败, code= " + code + " ,msg= " + msg);
                    }
                }
            });
            //设置展示尺寸
            int showWidth = (int) config.getViewWidth();
            // The int casts truncate toward zero; the size is applied before loadExpressAD starts
            // the request.
            int showHeight = (int) config.getViewHeight();
            expressAd.setExpressViewSize(showWidth, showHeight);
            //加载广告
            expressAd.loadExpressAD();
        } catch (Throwable e) {
            // Setup failures, such as the constructor or tracker throwing, end here as load
            // failures.
            notifyLoadFail("请求异常: " + e);
        }
    }

    /**
     * Shared by startRender, its delayed retry and the SDK onRenderFail event; the listener always
     * receives code -6001, and the render-failure report is sent even with no listener.
     */
    public final void notifyRenderFail(String msg) {
        ChannelLog.error("信息流广告->渲染失败: " + msg);
        if (adListener != null) {
            ErrorCodes.getErrorCode();
            adListener.onRenderFail(-6001, msg);
        }
        // 上报渲染失败
        reportRenderFail();
    }

    /**
     * Shared by every load failure path; the request-failure report is sent even when the callback
     * has been cleared.
     */
    public final void notifyLoadFail(String msg) {
        ChannelLog.error("信息流广告->" + msg);
        if (failureListener != null) {
            failureListener.onLoadFailed(msg);
        }
        // 上报请求失败
        reportRequestFail();
    }
}
