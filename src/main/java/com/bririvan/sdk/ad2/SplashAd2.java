/*
 * Loads a JD splash ad through JADSplash and exposes it as a StubTemplateAd that can show itself
 * in a host container. loadAd3 stores the callback and slot, builds the renderer, sizes the slot
 * to the screen by default and starts the load. On load success the eCPM is checked, scaled and
 * stored, and the renderer is passed to onLoadSuccess. A separate SDK render callback captures the
 * view, marks the renderer ready and reports onRenderSuccess. showSplashAd needs that captured
 * view. Any show failure and the SDK's own close both end in closeSplash, which reports a close to
 * the host's splash listener.
 */
package com.bririvan.sdk.ad2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bririvan.sdk.callback.RenderCallback;
import com.bririvan.sdk.adinfo.ChannelAdTracker;
import com.bririvan.sdk.channel.AdTracker;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.log2.ChannelLog;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.templatead.StubTemplateAd;
import com.jd.ad.sdk.dl.model.JADSlot;
import com.jd.ad.sdk.splash.JADSplash;
import com.jd.ad.sdk.splash.JADSplashListener;

/**
 * 开屏广告
 */
public class SplashAd2 extends AdTracker {
    public ChannelAdTracker slot;
    public RenderCallback loadCallback;
    /**
     * Released and nulled by destroy, so a later onLoadSuccess reports "广告获取失败" instead of reading
     * a price.
     */
    public JADSplash splash;
    public StubTemplateAd renderer;
    public DMTemplateAd.SplashAdListener splashListener;
    /**
     * Captured in onRenderSuccess. It stays null until the SDK renders, which makes an earlier
     * showSplashAd close the splash.
     */
    public View splashView;

    public void loadAd3(Context context, ChannelAdTracker channelAdTracker,
                        DMAdConfig adConfig, RenderCallback callback) {
        this.loadCallback = callback;
        this.slot = channelAdTracker;

        try {
            renderer = new StubTemplateAd() {
                @Override
                public void reportBiddingResult(long price, DMAdBiddingCode adBiddingCode) {
                }

                @Override
                public void showSplashAd(ViewGroup adContainer) {
                    try {
                        // Calling this before the SDK render callback, or with no container,
                        // closes the splash immediately instead of waiting.
                        if (splashView == null || adContainer == null) {
                            ChannelLog.logError("开屏展示失败,展示容器或展示View为空,展示View是否为空: " + (splashView == null));
                            closeSplash();
                            return;
                        }
                        // View.post runs the addView later on the UI thread. The runnable
                        // therefore catches its own exceptions, because the surrounding catch has
                        // already returned by then.
                        adContainer.post(() -> {
                            try {
                                adContainer.addView(splashView);
                            } catch (Throwable e) {
                                ChannelLog.logError("开屏广告曝光异常: " + e);
                                closeSplash();
                            }
                        });

                    } catch (Throwable e) {
                        ChannelLog.logError("开屏广告显示异常: " + e);
                        closeSplash();
                    }
                }

                @Override
                public void setSplashAdListener(DMTemplateAd.SplashAdListener splashAdListener) {
                    SplashAd2.this.splashListener = splashAdListener;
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
                    // Clears the callbacks so late SDK events are dropped, then destroys the
                    // JADSplash and nulls it.
                    loadCallback = null;
                    splashListener = null;
                    if (splash != null) {
                        splash.destroy();
                        splash = null;
                    }
                }
            };

            // 获取广告尺寸
            float viewWidth = adConfig.getViewWidth();
            float viewHeight = adConfig.getViewHeight();
            ChannelLog.logInfo("用户设置的开屏页面尺寸, width = " + viewWidth + " dp, height = " + viewHeight + " dp");
            // Zero or less means unset, so each missing dimension defaults to the full screen size
            // converted to dp.
            if (viewWidth <= 0) {
                viewWidth = OpenUtils.px2dip(context, OpenUtils.getScreenWidth(context));
            }
            if (viewHeight <= 0) {
                viewHeight = OpenUtils.px2dip(context, OpenUtils.getScreenHeight(context));
            }

            splash = new JADSplash(context, new JADSlot.Builder()
                    .setSlotID(channelAdTracker.getChannelAdPositionId())
                    .setSize(viewWidth, viewHeight)//单位dp
                    .setTolerateTime(3)
                    .setSkipTime(5)
                    .setSkipButtonHidden(false)//跳过按钮
                    .build());

            splash.loadAd(new JADSplashListener() {
                @Override
                public void onLoadSuccess() {
                    try {
                        if (splash == null
                                || renderer == null
                                || loadCallback == null) {
                            reportLoadError("广告获取失败");
                            return;
                        }

                        // The price is read at load time, before any rendering, and a value under
                        // 1 fen, such as 0, is reported as a load failure.
                        int ecpm = splash.getJADExtra().getPrice();
                        if (ecpm < 1) {
                            reportLoadError("原价低于1分钱,请求失败, ecpm = " + ecpm);
                            return;
                        }

                        // Without a slot the profit rate is 0 and the prices are not recorded, but
                        // the bid price is still set on the renderer.
                        int profitRate = slot != null ? slot.getProfitRate() : 0;
                        long netPrice = scalePrice(ecpm, profitRate);

                        if (slot != null) {
                            slot.setOriginalPrice(ecpm);
                            slot.setNetPrice(netPrice);
                            slot.setOfferTime(getCurrentTime());
                        }

                        ChannelLog.logInfo("开屏广告原价 = " + ecpm + " 分,现价 = " + netPrice + " 分");

                        renderer.setBidPrice(netPrice);

                        loadCallback.onLoadSuccess(renderer, slot);

                    } catch (Throwable e) {
                        // Any exception while pricing or handing out the renderer becomes a load
                        // failure on the same callback.
                        reportLoadError("请求处理异常: " + e);
                    }
                }

                @Override
                public void onLoadFailure(int code, String msg) {
                    ChannelLog.logError("开屏广告请求失败, code= " + code + " ,msg= " + msg);
                    if (loadCallback != null) {
                        loadCallback.onLoadFail(msg);
                    }
                }

                @Override
                public void onRenderSuccess(View view) {
                    // Stored without a null check. A null view is caught later when showSplashAd
                    // closes the splash.
                    splashView = view;
                    if (renderer != null) {
                        renderer.setReady(true);
                    }
                    if (loadCallback != null) {
                        // Render success is reported separately from load success and carries the
                        // channel label.
                        loadCallback.onRenderSuccess(renderer, "京东");
                    }
                }

                @Override
                public void onRenderFailure(int code, String msg) {
                    ChannelLog.logError("开屏广告渲染失败, code= " + code + " ,msg= " + msg);
                    if (loadCallback != null) {
                        // The SDK's code and message are passed through unchanged to the render
                        // callback.
                        loadCallback.onRenderFail(code, msg);
                    }
                }

                @Override
                public void onExposure() {
                    if (splashListener != null) {
                        splashListener.onAdShow();
                    }
                    reportExposeSuccess();
                }

                @Override
                public void onClick() {
                    if (splashListener != null) {
                        splashListener.onAdClick();
                    }
                    reportClick();
                }

                @Override
                public void onClose() {
                    // An SDK-side close is reported with the same close code used for show
                    // failures.
                    closeSplash();
                }
            });

        } catch (Throwable e) {
            reportLoadError("开屏广告请求异常: " + e);
        }
    }

    /**
     * Logs the message and notifies the load callback if it has not been cleared by destroy.
     */
    public final void reportLoadError(String msg) {
        ChannelLog.logError(msg);
        if (loadCallback != null) {
            loadCallback.onLoadFail(msg);
        }
    }

    /**
     * Reports close code 2 to the host's splash listener. It does nothing if no listener was set
     * or destroy has cleared it.
     */
    public final void closeSplash() {
        // 关闭开屏
        if (splashListener != null) {
            splashListener.onAdClose(2);
        }
    }

    @Override
    public String getLogTag() {
        return "京东->开屏广告->";
    }
}
