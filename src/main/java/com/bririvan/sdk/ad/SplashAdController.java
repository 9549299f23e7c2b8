/*
 * Wraps a splash ad from the imported SplashAd library behind the SDK's template-ad interface.
 * load2 builds a StubTemplateAd facade and a SplashAd. The SplashAd listener checks the cached
 * ad's eCPM, records prices on the tracker and hands the facade to the RenderCallback. The caller
 * then calls startRender, and showSplashAd to display the ad. The three public fields are shared
 * by the facade, the SDK listener and showSplashAd2, and destroy clears the listener and the
 * SplashAd.
 */
package com.bririvan.sdk.ad;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.bririvan.sdk.adinfo.ChannelAdTracker;
import com.bririvan.sdk.channel.AdTracker;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.error.ErrorCodes;
import com.bririvan.sdk.log.AdLog;
import com.bririvan.sdk.callback.RenderCallback;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.templatead.StubTemplateAd;

public class SplashAdController extends AdTracker {

    public SplashAd splashAd;
    public StubTemplateAd renderer;
    /**
     * Set through the facade's setSplashAdListener. Click, exposure and close events reach the
     * host only while it is non-null, but reportClick and reportExposeSuccess run regardless.
     */
    public DMTemplateAd.SplashAdListener adListener;

    @Override
    public String getLogTag() {
        return "百度->开屏广告->";
    }

    /**
     * Any Exception thrown while building the request or the SplashAd, including a null tracker at
     * getChannelAdPositionId, ends in callback.onLoadFail with the prefixed message. Success or
     * failure of the fetch itself arrives later through the listener.
     */
    public void load2(final Context context, final ChannelAdTracker tracker, final RenderCallback callback) {
        try {

            // The facade handed to the host. Its methods read the controller's fields when they
            // are called, not when the facade is created, so they see a later destroy.
            renderer = new StubTemplateAd() {
                @Override
                public void startRender() {
                    try {
                        if (callback != null) {
                            // Rendering succeeds only when loading finished and the SDK reports
                            // the ad ready. Any other state, or any Throwable, yields onRenderFail
                            // with -6001, and nothing is reported when callback is null.
                            if (renderer != null && splashAd != null && splashAd.isReady()) {
                                renderer.setReady(true);
                                callback.onRenderSuccess(renderer, "");
                            } else {
                                ErrorCodes.getErrorCode();
                                callback.onRenderFail(-6001, "开屏广告渲染失败");
                            }
                        }
                    } catch (Throwable e) {
                        if (callback != null) {
                            ErrorCodes.getErrorCode();
                            callback.onRenderFail(-6001, "开屏广告渲染异常");
                        }
                    }
                }

                @Override
                public void showSplashAd(ViewGroup container) {
                    showSplashAd2(container);
                }

                @Override
                public void setSplashAdListener(DMTemplateAd.SplashAdListener splashAdListener) {
                    adListener = splashAdListener;
                }

                @Override
                public void biddingSuccess(long price) {
                    reportBiddingSuccess();
                }

                @Override
                public void biddingFailed(long price, DMAdBiddingCode adBiddingCode) {
                    reportBiddingFail();
                }

                @Override
                public void reportBiddingResult(long winPrice, DMAdBiddingCode reason) {
                }

                @Override
                public void destroy() {
                    // Clearing the listener first means no close is reported afterwards. The
                    // SplashAd is destroyed once and then nulled, so a second call does nothing.
                    adListener = null;
                    if (splashAd != null) {
                        splashAd.destroy();
                        splashAd = null;
                    }
                }
            };

            RequestParameters.Builder builder = new RequestParameters.Builder().addExtra("fetchAd", "false").addExtra("use_dialog_frame", "true");
            RequestParameters requestParameters = builder.build();
            splashAd = new SplashAd(context, tracker.getChannelAdPositionId(), requestParameters, new SplashInteractionListener() {

                @Override
                public void onAdClick() {

                    if (adListener != null) {
                        adListener.onAdClick();
                    }
                    reportClick();
                }

                @Override
                public void onAdPresent() {

                }

                @Override
                public void onLpClosed() {

                }

                @Override
                public void onAdExposed() {

                    if (adListener != null) {
                        adListener.onAdShow();
                    }
                    reportExposeSuccess();
                }

                @Override
                public void onAdDismissed() {
                    AdLog.debug("");
                    notifyClose();
                }

                @Override
                public void onAdFailed(String s) {
                    AdLog.error("开屏广告请求失败: " + (TextUtils.isEmpty(s) ? "" : s));
                    if (callback != null) {
                        callback.onLoadFail(s);
                    }
                }

                @Override
                public void onAdSkip() {
                }

                @Override
                public void onAdCacheSuccess() {

                    try {
                        // Runs after the SDK caches the ad. Every rejection below goes through
                        // onAdFailed, so the host sees onLoadFail rather than a render failure.
                        if (splashAd == null || renderer == null || callback == null) {
                            onAdFailed("");
                            return;
                        }
                        String eCPMLevel = splashAd.getECPMLevel();
                        if (TextUtils.isEmpty(eCPMLevel)) {
                            onAdFailed("");
                            return;
                        }
                        // A non-numeric level throws NumberFormatException, which is caught below
                        // and reported through onAdFailed with the exception text. For example,
                        // "0" parses to 0, fails the check below and reports onLoadFail("0").
                        long sourcePrice = Long.valueOf(eCPMLevel);
                        if (sourcePrice < 1) {
                            onAdFailed("" + sourcePrice);
                            return;
                        }
                        // The profit rate defaults to 0 without a tracker. The scaled netPrice
                        // becomes the facade's bid price, while the unscaled price, the net price
                        // and the offer time are stored on the tracker.
                        int rate = tracker != null ? tracker.getProfitRate() : 0;
                        long netPrice = scalePrice(sourcePrice, rate);
                        if (tracker != null) {
                            tracker.setOriginalPrice(sourcePrice);
                            tracker.setNetPrice(netPrice);
                            tracker.setOfferTime(getCurrentTime());
                        }
                        AdLog.info("开屏广告原价 = " + sourcePrice + "" + netPrice + "");
                        renderer.setBidPrice(netPrice);
                        callback.onLoadSuccess(renderer, tracker);
                    } catch (Throwable e) {
                        onAdFailed("" + e);
                    }
                }

                @Override
                public void onADLoaded() {
                }

                @Override
                public void onAdCacheFailed() {
                    AdLog.error("开屏广告渲染失败");
                    if (callback != null) {
                        ErrorCodes.getErrorCode();
                        // A cache failure is reported as a render failure with -6001, not as a
                        // load failure.
                        callback.onRenderFail(-6001, "开屏广告渲染失败");
                    }
                }

            });
            splashAd.load();
        } catch (Exception e) {
            if (callback != null) {
                callback.onLoadFail("开屏广告请求异常: " + e);
            }
        }
    }

    /**
     * Posts show to the container's message queue, so it runs on that view's thread after this
     * call returns. A null ad or container, or a Throwable while posting or showing, closes the ad
     * instead. If destroy runs before the posted task, the null splashAd throws there and the
     * throw is caught, but no close is reported because adListener is already cleared.
     */
    public final void showSplashAd2(final ViewGroup container) {
        try {
            if (splashAd != null && container != null) {
                container.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            splashAd.show(container);
                        } catch (Throwable e) {
                            AdLog.error("开屏广告曝光异常: " + e);
                            notifyClose();
                        }
                    }
                });
            } else {
                AdLog.error("开屏广告展示失败,对象为空");
                notifyClose();
            }
        } catch (Throwable e) {
            AdLog.error("开屏广告显示异常 : " + e);
            notifyClose();
        }
    }

    /**
     * Reports close with code 2 on every path here, whether the ad was dismissed or failed to
     * show. Nothing happens without a listener.
     */
    public final void notifyClose() {
        if (adListener != null) {
            adListener.onAdClose(2);
        }
    }
}
