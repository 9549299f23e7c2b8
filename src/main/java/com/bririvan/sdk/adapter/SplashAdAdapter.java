/*
 * Loads one splash ad through the QySdk client and exposes it through a StubTemplateAd handle,
 * keeping loading and rendering as separate steps. loadAd stores the callback and params, builds
 * the handle, and requests the ad. On load, the extra string is parsed and scaled into a bid
 * price, and the callback receives load success only. The caller must then call startRender on the
 * handle. That attaches the interaction listener, marks the handle ready and signals render
 * success. After that, showSplashAd places the ad view in a container. Load failures go through
 * fail and render failures through renderFail.
 */
package com.bririvan.sdk.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bririvan.sdk.callback.RenderCallback;
import com.bririvan.sdk.adinfo.ChannelAdTracker;
import com.bririvan.sdk.channel.AdTracker;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.error.ErrorCodes;
import com.bririvan.sdk.ad.AdReporter;
import com.bririvan.sdk.util.NumberUtils;
import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.templatead.StubTemplateAd;
import com.mcto.sspsdk.IQYNative;
import com.mcto.sspsdk.IQySplash;
import com.mcto.sspsdk.QyAdSlot;
import com.mcto.sspsdk.QySdk;

/***
 * 开屏广告
 */
public class SplashAdAdapter extends AdTracker {
    /**
     * Assigned by the load callback. startRender and showSplashAd both treat a null value as a
     * failure.
     */
    public IQySplash splashAd;
    public StubTemplateAd adHandler;
    /**
     * Set through the handle. Every forwarding call null-checks it, so events that arrive before
     * it is set are only reported.
     */
    public DMTemplateAd.SplashAdListener splashListener;
    public RenderCallback loadListener;

    @Override
    public String getLogTag() {
        return "\u7231\u5947\u827a->\u5f00\u5c4f\u5e7f\u544a->";
    }

    /**
     * 去请求广告
     */
    public void loadAd(final Context context, AdReporter eventCallback, final ChannelAdTracker params, final RenderCallback callback) {
        // Kept in fields because the asynchronous load callback and the handle methods read them
        // later.
        this.loadListener = callback;
        this.adParams = params;
        this.eventCallback = eventCallback;
        //正式发起请求
        try {
            reportRequestStart();
            // Built before the load so that the load callback finds it non-null. An exception here
            // or in slot building is caught at the bottom and routed to fail.
            adHandler = new StubTemplateAd() {
                @Override
                public void showSplashAd(ViewGroup container) {
                    // Exposure start is reported only after the view is added. A null container or
                    // ad therefore yields a fail report with no start report.
                    if (container == null || splashAd == null) {
                        Logger.error("\u5f00\u5c4f\u5e7f\u544a->\u5c55\u793a\u5931\u8d25,\u5e7f\u544a\u5bf9\u8c61\u6216\u5e7f\u544a\u5bb9\u5668\u4e3a\u7a7a");
                        reportExposeFail();
                        return;
                    }
                    // The ad view is sized to fill the container in both directions.
                    container.addView(splashAd.getSplashView(), new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    reportExposeStart();
                }

                @Override
                public void setSplashAdListener(DMTemplateAd.SplashAdListener listener) {
                    splashListener = listener;
                }

                @Override
                public void biddingSuccess(long successPrice) {
                    reportBiddingSuccess();
                }

                @Override
                public void biddingFailed(long successPrice, DMAdBiddingCode failedCode) {
                    reportBiddingFail();
                }

                @Override
                public void reportBiddingResult(long price, DMAdBiddingCode failCode) {
                    reportBiddingFail();
                }

                @Override
                public void destroy() {
                    // Only the listeners are cleared. With loadListener null, a later startRender
                    // does nothing, and later interaction events are reported but not forwarded.
                    loadListener = null;
                    splashListener = null;
                }

                @Override
                public void startRender() {
                    try {
                        // Rendering runs only while a load callback exists. Without one, not even
                        // the render start is reported.
                        if (null != loadListener) {
                            reportRenderStart();
                            if (splashAd == null || adHandler == null) {
                                renderFail("\u6e32\u67d3\u5931\u8d25,\u5bf9\u8c61\u4e3a\u7a7a");
                                return;
                            }
                            splashAd.setSplashInteractionListener(new IQySplash.IAdInteractionListener() {
                                @Override
                                public void onAdTimeOver() {
                                    Logger.warn("\u5f00\u5c4f\u5e7f\u544a->\u5012\u8ba1\u65f6\u7ed3\u675f");
                                    if (splashListener != null) {
                                        // The countdown ending closes the ad with reason 2, while
                                        // a skip closes it with reason 1.
                                        splashListener.onAdClose(2);
                                    }
                                }

                                @Override
                                public void onAdSkip() {
                                    // The skip is reported before the listener is told.
                                    reportClickSkip();
                                    if (splashListener != null) {
                                        splashListener.onAdClose(1);
                                    }
                                }

                                @Override
                                public void onAdShow() {
                                    if (splashListener != null) {
                                        splashListener.onAdShow();
                                    }
                                    reportExposeSuccess();
                                }

                                @Override
                                public void onAdClick() {
                                    if (splashListener != null) {
                                        splashListener.onAdClick();
                                    }
                                    reportClick();
                                }
                            });
                            // The handle is marked ready before the caller hears of render
                            // success. The success report is made last.
                            adHandler.setReady(true);
                            loadListener.onRenderSuccess(adHandler, "");
                            reportRenderSuccess();
                        }
                    } catch (Throwable e) {
                        // Any exception while attaching the listener or in the caller's render
                        // callback becomes a render failure.
                        renderFail("" + e);
                    }
                }
            };
            // The slot is keyed by the channel position id. A null params throws here and is
            // reported through fail.
            QyAdSlot adSlot = QyAdSlot.newQySplashAdSlot().setCountdownStyle(1)
                    .codeId(params.getChannelAdPositionId())
                    .setCountdownStyle(2).build();
            QySdk.getAdClient().createAdNative(context).loadSplashAd(adSlot, new IQYNative.SplashAdListener() {
                @Override
                public void onSplashAdLoad(IQySplash ad) {
                    try {
                        if (ad == null || adHandler == null || loadListener == null) {
                            fail("");
                            return;
                        }
                        splashAd = ad;
                        // The price comes from the ad's extra string. Any parsed value below 1
                        // rejects the load.
                        int outerPrice = NumberUtils.parseInt(splashAd.getAdExtra(), "");
                        if (outerPrice < 1) {
                            fail("" + outerPrice);
                            return;
                        }
                        // A null params gives rate 0. The widened price and the rate go to the
                        // inherited scalePrice, and the result is the handle's bid price.
                        int rate = (null != adParams ? adParams.getProfitRate() : 0);
                        long takeRatePrice = scalePrice(outerPrice * 1L, rate);
                        adHandler.setBidPrice(takeRatePrice);
                        if (null != adParams) {
                            adParams.setOriginalPrice(outerPrice * 1L);
                            adParams.setNetPrice(takeRatePrice);
                            adParams.setOfferTime(getCurrentTime());
                        }
                        Logger.debug("\u5f00\u5c4f\u5e7f\u544a->\u539f\u4ef7 = " + outerPrice + "" + takeRatePrice + "");
                        // Unlike the reward flow, no render success follows here. The caller must
                        // call startRender on the handle.
                        loadListener.onLoadSuccess(adHandler, adParams);
                        reportRequestSuccess();
                    } catch (Throwable e) {
                        fail("\u8bf7\u6c42\u5b8c\u6210,\u5904\u7406\u5f02\u5e38: " + e);
                    }
                }

                @Override
                public void onTimeout() {
                    // A timeout is handled like any other load failure, with an empty message.
                    fail("");
                }

                @Override
                public void onError(int errCode, String msg) {
                    fail("" + errCode + " ,msg= " + msg);
                }
            });
        } catch (Throwable e) {
            fail("" + e);
        }
    }

    //失败回调
    public final void fail(String msg) {
        // Request failure is reported even when loadListener is null, so a failure after destroy
        // is still counted.
        Logger.error("" + msg);
        if (null != loadListener) {
            loadListener.onLoadFail(msg);
        }
        reportRequestFail();
    }

    //渲染失败回调
    public final void renderFail(String msg) {
        Logger.error("" + msg);
        // The callback always receives code -6001 and an empty message. The detailed message only
        // reaches the log.
        if (null != loadListener) {
            ErrorCodes.getErrorCode();
            loadListener.onRenderFail(-6001, "");
        }
        reportRenderFail();
    }
}
