/*
 * Loads a JD feed ad through JADFeed and hands the caller a StubTemplateAd whose bid price comes
 * from the ad's eCPM. loadAd2 stores the slot and callback, builds the renderer, sizes the slot
 * and starts the load. The JADFeed listener's onRenderSuccess captures the view, rejects prices
 * under 1 fen, writes the prices to the slot and passes the renderer to
 * loadCallback.onLoadSuccess. The host must then call setTemplateAdListener before startRender,
 * because startRender needs both the captured view and that listener. Exposure, click and close
 * events go to the host listeners, and destroy clears the callbacks and releases the JADFeed.
 */
package com.bririvan.sdk.ad2;

import android.content.Context;
import android.view.View;

import com.bririvan.sdk.callback.LoadCallback;
import com.bririvan.sdk.adinfo.ChannelAdTracker;
import com.bririvan.sdk.channel.AdTracker;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.error.ErrorCodes;
import com.bririvan.sdk.log2.ChannelLog;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.templatead.StubTemplateAd;
import com.jd.ad.sdk.dl.model.JADSlot;
import com.jd.ad.sdk.feed.JADFeed;
import com.jd.ad.sdk.feed.JADFeedListener;

/**
 * 信息流广告
 */
public class FeedAd2 extends AdTracker {
    /**
     * Tracker for the channel ad position; it supplies the slot ID and profit rate and receives
     * the original price, net price and offer time. It may be null, in which case the profit rate
     * falls back to 0.
     */
    public ChannelAdTracker slot;
    public LoadCallback loadCallback;
    public JADFeed feed;
    public StubTemplateAd renderer;
    public DMTemplateAd.AdListener adListener;
    public DMTemplateAd.DislikeAdListener dislikeListener;
    /**
     * Set only in the SDK's onRenderSuccess and read by startRender, so it stays null until the JD
     * view has been rendered.
     */
    public View adView;

    public void loadAd2(Context context, ChannelAdTracker channelAdTracker,
                        DMAdConfig adConfig, LoadCallback callback) {
        this.slot = channelAdTracker;
        this.loadCallback = callback;

        try {
            renderer = new StubTemplateAd() {
                @Override
                public void reportBiddingResult(long price, DMAdBiddingCode adBiddingCode) {
                }

                @Override
                public void startRender() {
                    try {
                        // Fails if startRender runs before the SDK delivered a view, before
                        // setTemplateAdListener, or after destroy cleared adListener.
                        if (renderer == null
                                || adView == null
                                || adListener == null) {
                            reportRenderError("信息流页面View渲染为空");
                            return;
                        }
                        ChannelLog.logInfo("信息流广告回调渲染成功");
                        renderer.setTemplateView(adView);
                        renderer.setReady(true);
                        adListener.onRenderSuccess();
                    } catch (Throwable e) {
                        reportRenderError("开始渲染出现异常: " + e);
                    }
                }

                @Override
                public void setTemplateAdListener(DMTemplateAd.AdListener adListener) {
                    FeedAd2.this.adListener = adListener;
                }

                @Override
                public void setDislikeAdListener(DMTemplateAd.DislikeAdListener dislikeAdListener) {
                    FeedAd2.this.dislikeListener = dislikeAdListener;
                }

                @Override
                public void biddingSuccess(long price) {
                    reportBiddingSuccess();
                }

                @Override
                public void biddingFailed(long price, DMAdBiddingCode errorCode) {
                    reportBiddingFail();
                }

                @Override
                public void destroy() {
                    // Nulling the callbacks makes later SDK events no-ops. Nulling feed also makes
                    // a late onRenderSuccess fail its null check instead of reporting success.
                    loadCallback = null;
                    adListener = null;
                    dislikeListener = null;
                    if (feed != null) {
                        feed.destroy();
                        feed = null;
                    }
                }
            };

            // 获取广告尺寸
            float viewWidth = adConfig.getViewWidth();
            float viewHeight = adConfig.getViewHeight();
            ChannelLog.logInfo("用户设置的信息流页面尺寸, width = " + viewWidth + " dp, height = " + viewHeight + " dp");
            // A width of zero or less means unset, so the full screen width converted to dp by
            // OpenUtils.px2dip is used.
            if (viewWidth <= 0) {
                viewWidth = OpenUtils.px2dip(context, OpenUtils.getScreenWidth(context));
            }
            if (viewHeight <= 0) {
                // An unset height falls back to a fixed 130 dp.
                viewHeight = 130;
            }

            feed = new JADFeed(context, new JADSlot.Builder()
                    .setSlotID(channelAdTracker.getChannelAdPositionId())
                    .setSize(viewWidth, viewHeight)
                    .setCloseButtonHidden(false)//关闭按钮
                    .build());

            feed.loadAd(new JADFeedListener() {
                @Override
                public void onLoadSuccess() {
                }

                @Override
                public void onLoadFailure(int code, String msg) {
                    ChannelLog.logError("信息流广告请求失败, code= " +  code + " ,msg= " + msg);
                    if (loadCallback != null) {
                        loadCallback.onLoadFailed(msg);
                    }
                }

                @Override
                public void onRenderSuccess(View view) {
                    try {
                        if (view == null
                                || renderer == null
                                || feed == null
                                || loadCallback == null) {
                            reportRenderError("广告获取失败");
                            return;
                        }
                        adView = view;
                        int ecpm = feed.getExtra().getPrice();
                        // The price is in fen, so 0 (or any negative value) is rejected as a load
                        // failure and the renderer is never passed to the caller.
                        if (ecpm < 1) {
                            reportLoadError("原价低于1分钱,请求失败, ecpm = " + ecpm);
                            return;
                        }

                        // The scaled net price, not the raw eCPM, becomes the renderer's bid
                        // price.
                        int profitRate = slot != null ? slot.getProfitRate() : 0;
                        long netPrice = scalePrice(ecpm, profitRate);

                        if (slot != null) {
                            slot.setOriginalPrice(ecpm);
                            slot.setNetPrice(netPrice);
                            slot.setOfferTime(getCurrentTime());
                        }

                        ChannelLog.logInfo("信息流广告原价 = " + ecpm + " 分,现价 = " + netPrice + " 分");

                        renderer.setBidPrice(netPrice);

                        loadCallback.onLoadSuccess(renderer, slot);
                    } catch (Throwable e) {
                        // This goes through reportRenderError, which reaches the host only if a
                        // template listener has already been set.
                        reportRenderError("请求处理异常: " + e);
                    }
                }

                @Override
                public void onRenderFailure(int code, String msg) {
                    // Render failure is treated as a load failure because the renderer has not
                    // been handed to the caller at this point.
                    reportLoadError("信息流广告渲染失败,msg: " + msg);
                }

                @Override
                public void onExposure() {
                    if (adListener != null) {
                        adListener.onAdShow();
                    }
                    reportExposeSuccess();
                }

                @Override
                public void onClick() {
                    if (adListener != null) {
                        adListener.onAdClick();
                    }
                    reportClick();
                }

                @Override
                public void onClose() {
                    if (dislikeListener != null) {
                        // The ad's close button is reported as dislike item 0 with a fixed label.
                        dislikeListener.onItemClick(0, "不感兴趣");
                    }
                }
            });

        } catch (Throwable e) {
            reportLoadError("信息流广告请求异常: " + e);
        }
    }

    /**
     * Logs the message and notifies the load callback. After destroy the callback is null and only
     * the log remains.
     */
    public final void reportLoadError(String msg) {
        ChannelLog.logError(msg);
        if (loadCallback != null) {
            loadCallback.onLoadFailed(msg);
        }
    }

    /**
     * Render errors are reported to the template listener with the fixed code -6001. They are
     * dropped when no listener is set.
     */
    public final void reportRenderError(String msg) {
        ChannelLog.logError(msg);
        // 渲染出错
        if (adListener != null) {
            ErrorCodes.getErrorCode();
            adListener.onRenderFail(-6001, msg);
        }
    }

    @Override
    public String getLogTag() {
        // Prefix that identifies this channel and ad type in tracking logs.
        return "京东->信息流广告->";
    }
}
