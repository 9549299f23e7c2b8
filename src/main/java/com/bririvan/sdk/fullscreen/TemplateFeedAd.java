/*
 * Loads one feed template ad through the ad SDK, prices it and hands a renderable wrapper back to
 * the caller, then relays render, show, click and dislike events both to listeners and as reports.
 * load stores its arguments in fields that the inner RenderAdapter also reads, requests a single
 * ad at an accepted size, and on arrival computes the original and net prices before passing the
 * adapter to onLoadSuccess. The caller then sets listeners and calls startRender on the adapter.
 * On success its RenderListener attaches the ad view and marks the adapter ready. destroy clears
 * the callbacks and releases the SDK ad.
 */
package com.bririvan.sdk.fullscreen;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bririvan.sdk.callback.LoadCallback;
import com.bririvan.sdk.adinfo.ChannelAdTracker;
import com.bririvan.sdk.channel.AdTracker;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.device.ViewUtils;
import com.bririvan.sdk.error.ErrorCodes;
import com.bririvan.sdk.ad.AdReporter;
import com.bririvan.sdk.log.AdLogger;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.templatead.StubTemplateAd;

import java.util.List;

/**
 * 穿山甲信息流模板广告封装
 */

public class TemplateFeedAd extends AdTracker {
    /**
     * Holds the first ad of the last successful load; the adapter's render steps read it and
     * destroy clears it.
     */
    public TTFeedAd feedAd;
    /**
     * The adapter created by each load call; onLoadSuccess receives it, so listeners set on it
     * land in the fields below.
     */
    public StubTemplateAd render;
    public LoadCallback callback;
    public DMTemplateAd.AdListener adListener;
    public DMTemplateAd.DislikeAdListener dislikeListener;

    /**
     * @param context       上下文参数
     * @param eventCallback 事件结果回调
     * @param adParam       广告参数
     * @param adConfig      广告配置
     * @param reportEnable  是否开启上报
     * @param loadCallback  模板广告加载后回调接口
     */
    public void load(Context context, AdReporter eventCallback, ChannelAdTracker adParam, DMAdConfig adConfig, boolean reportEnable, LoadCallback loadCallback) {
        // These are stored before the request so that fail and the inherited report methods see
        // this load's parameters and callback.
        this.adParams = adParam;
        this.callback = loadCallback;
        this.eventCallback = eventCallback;
        this.reportEnabled = reportEnable;
        try {
            reportRequestStart();
            // The adapter is created before the config check, so a null config still leaves render
            // set while fail is reported.
            render = new RenderAdapter(context);
            if (adConfig != null) {
                float adWidth = adConfig.getViewWidth();
                float adHeight = adConfig.getViewHeight();
                AdLogger.info("" + adWidth + "" + adHeight + "");
                //未设置宽高时使用默认值
                if (adWidth <= 0) {
                    adWidth = OpenUtils.px2dip(context, OpenUtils.getScreenWidth(context)) - 30;
                }
                if (adHeight <= 0) {
                    // The default height of 108 is used when the config gives zero or a negative
                    // value.
                    adHeight = 108;
                }
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(adParam.getChannelAdPositionId())
                        .setExpressViewAcceptedSize(adWidth, adHeight)
                        .setAdCount(1)
                        .build();
                // The request is asynchronous, and its listener reads fields rather than locals. A
                // second load on the same object therefore replaces the callback and render that
                // this listener later sees.
                TTAdSdk.getAdManager().createAdNative(context).loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        fail(code + "" + message);
                    }

                    @Override
                    public void onFeedAdLoad(List<TTFeedAd> ads) {
                        try {
                            // A null callback, as after destroy, counts as a failure; fail then
                            // skips onLoadFailed but still reports the request failure.
                            if (ads != null && !ads.isEmpty() && callback != null) {
                                feedAd = ads.get(0);
                                if (feedAd != null && render != null) {
                                    // Rate 0 and price 1 are the fallbacks when adParams is null
                                    // or extendParams is not numeric; otherwise extendParams such
                                    // as "250" becomes the price 250.
                                    int sdkRate = 0;
                                    int sdkPrice = 1;
                                    if (adParams != null) {
                                        sdkRate = adParams.getProfitRate();
                                        String extendParams = adParams.getExtendParams();
                                        AdLogger.debug("" + extendParams + "");
                                        if (ViewUtils.isNumeric(extendParams)) {
                                            sdkPrice = Integer.valueOf(extendParams);
                                        }
                                    }
                                    long originalPrice = sdkPrice;
                                    // The net price is derived from the original price and the
                                    // profit rate by the inherited scalePrice.
                                    long netPrice = scalePrice(originalPrice, sdkRate);
                                    if (adParams != null) {
                                        adParams.setOriginalPrice(originalPrice);
                                        adParams.setNetPrice(netPrice);
                                        adParams.setOfferTime(getCurrentTime());
                                    }
                                    AdLogger.info("" + sdkPrice + "" + netPrice + "");
                                    // The net price is set on the adapter before onLoadSuccess, so
                                    // the caller's bidding logic can read it right away.
                                    render.setBidPrice(netPrice);
                                    callback.onLoadSuccess(render, adParams);
                                    //上报请求成功
                                    reportRequestSuccess();
                                } else {
                                    fail("");
                                }
                            } else {
                                fail("");
                            }
                        } catch (Throwable e) {
                            fail(e + "");
                        }
                    }
                });
            } else {
                fail("");
            }
        } catch (Throwable e) {
            fail(e + "");
        }
    }

    @Override
    public String getLogTag() {
        return "";
    }

    /**
     * Logs the message, tells the load callback if one is still set, and reports a request
     * failure. It serves SDK errors, empty results, a missing config and exceptions.
     */
    public final void fail(String msg) {
        AdLogger.error(msg);
        if (callback != null) {
            callback.onLoadFailed(msg);
        }
        reportRequestFail();
    }

    /**
     * Passes the fixed code -6001 to the listener whatever the SDK reported, and reports the
     * render failure even when no listener is set.
     */
    public final void renderFail(String msg) {
        AdLogger.error(msg);
        if (adListener != null) {
            ErrorCodes.getErrorCode();
            adListener.onRenderFail(-6001, msg);
        }
        reportRenderFail();
    }

    class RenderAdapter extends StubTemplateAd {
        private final Context context;

        RenderAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void startRender() {
            // The render start is reported before the null check, so a missing or destroyed ad
            // produces a start report followed by a fail report.
            reportRenderStart();//这里代表开始渲染...
            if (feedAd == null) {
                renderFail("\u4fe1\u606f\u6d41\u5e7f\u544a\u5bf9\u8c61\u4e3a\u7a7a,\u6e32\u67d3\u5931\u8d25");
                return;
            }
            AdLogger.info("");
            // The listener is attached before render() so that callbacks triggered by rendering
            // are received.
            feedAd.setExpressRenderListener(new RenderListener());
            feedAd.render();
        }

        @Override
        public void setTemplateAdListener(DMTemplateAd.AdListener listener) {
            TemplateFeedAd.this.adListener = listener;
        }

        @Override
        public void setDislikeAdListener(DMTemplateAd.DislikeAdListener listener) {
            TemplateFeedAd.this.dislikeListener = listener;
        }

        @Override
        public void biddingSuccess(long price) {
            reportBiddingSuccess();//竟价成功
        }

        @Override
        public void biddingFailed(long price, DMAdBiddingCode code) {
            reportBiddingFail();//竟价失败
        }

        @Override
        public void reportBiddingResult(long winnerPrice, DMAdBiddingCode code) {
            reportBiddingFail();//竟价失败
        }

        @Override
        public void resetState() {
            reportBiddingCached();//状态重置..
        }

        /**
         * Clearing the callback and listeners means late SDK callbacks find nulls and reach no
         * caller. Nulling feedAd makes a later startRender fail instead of rendering again.
         */
        @Override
        public void destroy() {
            TemplateFeedAd.this.callback = null;
            TemplateFeedAd.this.adListener = null;
            TemplateFeedAd.this.dislikeListener = null;
            if (feedAd != null) {
                feedAd.destroy();
                feedAd = null;
            }
        }

        class RenderListener implements MediationExpressRenderListener {
            //模板广告的宽和高...
            @Override
            public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                // All three must be present; a missing adListener alone sends the result down the
                // renderFail path.
                if (feedAd != null && render != null && adListener != null) {
                    View adView = feedAd.getAdView();
                    if (adView == null) {
                        renderFail("");
                        return;
                    }
                    //设置不感兴趣回调
                    if (context != null && context instanceof Activity) {
                        feedAd.setDislikeCallback((Activity) context, new DislikeListener());
                    } else {
                        AdLogger.error("");
                    }
                    // The displayed view comes from feedAd.getAdView, not from the view parameter
                    // of this callback.
                    render.setTemplateView(adView);
                    // The view and the ready flag are set before onRenderSuccess so the listener
                    // can show the ad immediately.
                    render.setReady(true);//广告对象准备好了..
                    adListener.onRenderSuccess();
                    reportRenderSuccess();
                } else {
                    renderFail("广告对象为空,渲染失败");
                }

            }

            @Override
            public void onRenderFail(View view, String msg, int errCode) {
                renderFail(errCode + " ,msg = " + msg);
            }

            @Override
            public void onAdClick() {
                if (adListener != null) {
                    adListener.onAdClick();
                }
                reportClick();
            }

            @Override
            public void onAdShow() {
                if (adListener != null) {
                    adListener.onAdShow();
                }
                reportExposeSuccess();
            }

            class DislikeListener implements TTAdDislike.DislikeInteractionCallback {
                @Override
                public void onShow() {
                    if (dislikeListener != null) {
                        dislikeListener.onShow();
                    }
                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    if (dislikeListener != null) {
                        dislikeListener.onItemClick(position, value);
                    }
                    reportClickClose();
                }

                @Override
                public void onCancel() {
                    // A cancel only notifies the listener and sends no report.
                    if (dislikeListener != null) {
                        dislikeListener.onClose();
                    }
                }
            }
        }
    }
}
