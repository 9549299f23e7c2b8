/*
 * Loads a full-screen video ad through TTAdSdk and wraps it in a StubTemplateAd that the caller
 * later renders and shows. loadAd stores the callback and reporting settings, builds the wrapper,
 * then requests an ad for the current screen orientation. The load listener derives a bid price
 * and hands the wrapper to the LoadCallback, while the cached listener stores the ad object and
 * sets rendered. startRender succeeds at once if caching has already happened, otherwise it checks
 * once more after 500 ms on the SDK handler. Load failures go through reportLoadError and render
 * failures through failRender, each notifying whichever callback is still set.
 */
package com.bririvan.sdk.fullscreen;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;
import com.bririvan.sdk.adinfo.ChannelAdTracker;
import com.bririvan.sdk.cache.SdkRuntime;
import com.bririvan.sdk.callback.LoadCallback;
import com.bririvan.sdk.channel.AdTracker;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.device.ViewUtils;
import com.bririvan.sdk.error.ErrorCodes;
import com.bririvan.sdk.log.AdLogger;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.ad.AdReporter;
import com.bririvan.sdk.templatead.StubTemplateAd;

import java.util.Timer;
import java.util.TimerTask;

/**
 * loadAd assigns the adParams, eventCallback and reportEnabled fields inherited from AdTracker,
 * which the report methods called throughout this class rely on.
 */
public class DMFullScreenVideoAdapter extends AdTracker {

    /**
     * Set only by onFullScreenVideoCached with a non-null ad and cleared by destroy;
     * showInteractionAd fails while it is null.
     */
    public TTFullScreenVideoAd ttFullScreenAd;
    /**
     * 插屏广告对象
     */
    public StubTemplateAd interactionRender;
    /**
     * 外部渲染接口
     */
    public DMTemplateAd.AdInteractionListener interactionListener;
    /**
     * 内部广告回填接口
     */
    public LoadCallback adCallback;
    /**
     * 是否已经渲染
     */
    public boolean rendered = false;

    /**
     * Fields are assigned before the request so the SDK listeners and the report methods can read
     * them. The callback receives either onLoadSuccess or onLoadFailed, and any exception thrown
     * while setting up the request is turned into a load error.
     */
    public void loadAd(Context context, AdReporter eventCallback, ChannelAdTracker adParams,boolean reportEnabled, LoadCallback callback) {
        this.adCallback = callback;
        this.adParams = adParams;
        this.eventCallback = eventCallback;
        this.reportEnabled = reportEnabled;

        try {
            // Reported first, so each later success or failure report follows a start report.
            reportRequestStart();

            // The anonymous wrapper reads and writes the adapter's fields directly, so render,
            // show and destroy all share the adapter's state.
            interactionRender = new StubTemplateAd() {

                @Override
                public void setTemplateAdListener(DMTemplateAd.AdInteractionListener templateAdListener) {
                    // startRender fails unless a listener has been registered here beforehand.
                    interactionListener = templateAdListener;
                }

                @Override
                public void startRender() {
                    AdLogger.info("插屏广告开始渲染");
                    try {
                        reportRenderStart();
                        if (interactionRender == null || interactionListener == null) {
                            failRender("广告对象为空,渲染失败");
                        } else {
                            // rendered is true only after onFullScreenVideoCached has delivered a
                            // non-null ad, so render can succeed immediately.
                            if (rendered) {
                                interactionRender.setReady(true);
                                interactionListener.onRenderSuccess();
                                reportRenderSuccess();
                            } else {
                                // 延时一段时间再渲染
                                new Timer().schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        // The recheck runs once, 500 ms later, on the SdkRuntime
                                        // handler. If caching still has not arrived by then,
                                        // render fails with an empty message and is not retried.
                                        SdkRuntime.getHandler().post(() -> {
                                            if (rendered && interactionRender != null
                                                    && interactionListener != null) {
                                                interactionRender.setReady(true);
                                                interactionListener.onRenderSuccess();
                                                reportRenderSuccess();
                                            } else {
                                                failRender("");
                                            }
                                        });
                                    }
                                }, 500);
                            }
                        }
                    } catch (Throwable tr) {
                        failRender("插屏广告开始渲染出现异常: " + tr);
                    }
                }

                @Override
                public void showInteractionAd(Activity ac) {
                    try {
                        reportExposeStart();
                        // The activity must pass checkActivity, and the ad must already be cached,
                        // because ttFullScreenAd is only set by onFullScreenVideoCached.
                        if (!OpenUtils.checkActivity(ac) || ttFullScreenAd == null) {
                            AdLogger.error("插屏展示失败,Activity为空或广告对象为空");
                            reportExposeFail();
                            return;
                        }
                        AdLogger.info("插屏广告开始显示");
                        // The listener is registered before showFullScreenVideoAd so that SDK
                        // events for this showing are forwarded to the external listener and to
                        // the reports.
                        ttFullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                if (interactionListener != null) {
                                    interactionListener.onAdShow();
                                }
                                // Exposure is reported even when no external listener is set.
                                reportExposeSuccess();
                            }

                            @Override
                            public void onAdVideoBarClick() {
                                if (interactionListener != null) {
                                    interactionListener.onAdClick();
                                }
                                reportClick();
                            }

                            @Override
                            public void onAdClose() {
                                AdLogger.debug("");
                                if (interactionListener != null) {
                                    interactionListener.onAdClose();
                                }
                                reportClickClose();
                            }

                            @Override
                            public void onVideoComplete() {
                                AdLogger.debug("");
                                // Completion is reported, while a skip is only logged.
                                reportVideoComplete();
                            }

                            @Override
                            public void onSkippedVideo() {
                                AdLogger.debug("");
                            }
                        });
                        ttFullScreenAd.showFullScreenVideoAd(ac);
                    } catch (Throwable th) {
                        AdLogger.error("" + th);
                        reportExposeFail();
                    }
                }

                @Override
                public void biddingSuccess(long price) {
                    // Each bidding hook maps to a single report call and ignores the price and
                    // code arguments.
                    reportBiddingSuccess();
                }

                @Override
                public void biddingFailed(long price, DMAdBiddingCode code) {
                    reportBiddingFail();
                }

                @Override
                public void reportBiddingResult(long price, DMAdBiddingCode code) {
                    reportBiddingFail();
                }

                @Override
                public void resetState() {
                    reportBiddingCached();
                }

                @Override
                public void destroy() {
                    // Callbacks are cleared first so events arriving later reach no external
                    // listener. Dropping the ad reference afterwards makes any later show attempt
                    // fail its null check.
                    adCallback = null;
                    interactionListener = null;
                    if (ttFullScreenAd != null) {
                        MediationFullScreenManager mediationManager = ttFullScreenAd.getMediationManager();
                        if (mediationManager != null) {
                            mediationManager.destroy();
                        }
                        ttFullScreenAd = null;
                    }
                }
            };

            // 1: 竖屏, 2: 横屏
            int orientation;
            if (OpenUtils.isVertical(context)) {
                orientation = 1;
            } else {
                orientation = 2;
            }
            // The slot carries the channel position id and the orientation chosen above, with the
            // mediation slot set to muted.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(adParams.getChannelAdPositionId())
                    .setOrientation(orientation)
                    .setMediationAdSlot(new MediationAdSlot.Builder().setMuted(true).build())
                    .build();
            TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
            ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    // The code and message are joined into one error string; for example, code 20
                    // with message "x" gives "20 ,msg= x".
                    reportLoadError("" + code + " ,msg= " + message);
                }

                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                    try {
                        // adCallback becomes null after destroy, so a load that completes after
                        // destroy is reported as an error instead of being delivered.
                        if (ad == null || interactionRender == null || adCallback == null) {
                            reportLoadError("");
                        } else {
                            // The original price defaults to 1 and is replaced by extendParams
                            // when that is non-empty. For example, extendParams "300" with profit
                            // rate 10 gives originalPrice 300 and netPrice scalePrice(300, 10). A
                            // non-numeric string makes Integer.valueOf throw, which the catch
                            // below reports as a load error.
                            int originalPrice = 1;
                            int profitRate = 0;
                            if (adParams != null) {
                                profitRate = adParams.getProfitRate();
                                String extendParams = adParams.getExtendParams();
                                AdLogger.debug("" + extendParams + "");
                                if (ViewUtils.isNotEmpty(extendParams)) {
                                    originalPrice = Integer.valueOf(extendParams);
                                }
                            }
                            long netPrice = scalePrice((long) originalPrice, profitRate);
                            if (adParams != null) {
                                adParams.setOriginalPrice((long) originalPrice);
                                adParams.setNetPrice(netPrice);
                                adParams.setOfferTime(getCurrentTime());
                            }
                            AdLogger.info("" + originalPrice + ""
                                    + netPrice + "");
                            // The bid price is set before onLoadSuccess so the caller can read it
                            // from the wrapper it receives.
                            interactionRender.setBidPrice(netPrice);
                            adCallback.onLoadSuccess(interactionRender, adParams);
                            reportRequestSuccess();
                        }
                    } catch (Throwable th) {
                        reportLoadError("" + th);
                    }
                }

                @Override
                public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                    if (ad != null) {
                        AdLogger.info("插屏广告渲染成功");
                        // Storing the ad here is what allows both render and show to succeed.
                        ttFullScreenAd = ad;
                        rendered = true;
                    } else {
                        rendered = false;
                        AdLogger.error("");
                    }
                }

                @Override
                public void onFullScreenVideoCached() {
                }
            });
        } catch (Throwable throwable) {
            reportLoadError("" + throwable);
        }
    }

    @Override
    public String getLogTag() {
        // Returns an empty tag.
        return "";
    }

    /**
     * Passes -6001 and the message to the listener when one is set, and always reports the render
     * failure.
     */
    public final void failRender(String err) {
        AdLogger.error(err);
        if (interactionListener != null) {
            ErrorCodes.getErrorCode();
            interactionListener.onRenderFail(-6001, err);
        }
        reportRenderFail();
    }

    /**
     * Notifies the load callback only while it is set, for example before destroy, and always
     * reports the request failure.
     */
    public final void reportLoadError(String err) {
        AdLogger.error(err);
        if (adCallback != null) {
            adCallback.onLoadFailed(err);
        }
        reportRequestFail();
    }
}
