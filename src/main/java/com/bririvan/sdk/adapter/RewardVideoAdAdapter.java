/*
 * Loads one reward video ad through the QySdk client and wraps it in a StubTemplateAd handle that
 * the caller drives. loadAd stores the callback, params and reporter in fields, builds the handle,
 * and then starts an asynchronous load. When the load succeeds, the ad's extra string is parsed as
 * a price and scaled by the profit rate, and the result is stored on the handle and on the params.
 * The callback then gets load success followed at once by render success. Showing attaches an
 * interaction listener that forwards each event to the current RewardAdListener and records a
 * report. Every load failure path ends in fail.
 */
package com.bririvan.sdk.adapter;

import android.app.Activity;
import android.content.Context;

import com.bririvan.sdk.callback.RenderCallback;
import com.bririvan.sdk.adinfo.ChannelAdTracker;
import com.bririvan.sdk.channel.AdTracker;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.ad.AdReporter;
import com.bririvan.sdk.util.NumberUtils;
import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.templatead.StubTemplateAd;
import com.mcto.sspsdk.IQYNative;
import com.mcto.sspsdk.IQyRewardVideoAd;
import com.mcto.sspsdk.QyAdSlot;
import com.mcto.sspsdk.QySdk;

import java.util.HashMap;

/**
 * 激励视频广告
 */
public class RewardVideoAdAdapter extends AdTracker {
    /**
     * Set only by the load callback. It is null before that and again after destroy, and the show
     * path checks it before use.
     */
    public IQyRewardVideoAd rewardVideoAd;
    /**
     * Assigned through the handle's setRewardAdListener. Every forwarding call null-checks it, so
     * events that arrive before a listener is set are reported but not forwarded.
     */
    public DMTemplateAd.RewardAdListener rewardListener;
    /**
     * The handle given to the caller on load success. As an anonymous inner class it reads and
     * writes this adapter's fields directly.
     */
    public StubTemplateAd adHandler;
    /**
     * Cleared by destroy. A load result that arrives after that goes to fail, which still reports
     * a failed request but notifies no one.
     */
    public RenderCallback loadListener;

    @Override
    public String getLogTag() {
        return "";
    }

    /**
     * 发起激励广告请求
     */
    public void loadAd(final Context context, AdReporter eventCallback, final ChannelAdTracker params,
                       final boolean reportEnabled, final RenderCallback callback) {
        // These values are kept in fields because the asynchronous load and interaction callbacks
        // below read them later.
        this.loadListener = callback;
        this.adParams = params;
        this.eventCallback = eventCallback;
        this.reportEnabled = reportEnabled;
        try {
            reportRequestStart();
            // The handle is built before the load starts so that the load callback finds it
            // non-null. Any exception here or in slot building is caught at the bottom and routed
            // to fail.
            adHandler = new StubTemplateAd() {
                @Override
                public void showRewardVideoAd(Activity activity) {
                    try {
                        // Exposure start is reported before the checks, so a bad activity or
                        // missing ad produces a start report followed by a fail report.
                        reportExposeStart();
                        if (!OpenUtils.checkActivity(activity) || rewardVideoAd == null) {
                            Logger.error("");
                            reportExposeFail();
                            return;
                        }
                        // The listener is attached on each show. Its callbacks read rewardListener
                        // when each event fires, so a listener set after showing still receives
                        // later events.
                        rewardVideoAd.setRewardVideoAdInteractionListener(new IQyRewardVideoAd.IAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                Logger.info("");
                                if (rewardListener != null) {
                                    rewardListener.onAdShow();
                                }
                                reportExposeSuccess();
                            }

                            @Override
                            public void onAdNextShow() {
                            }

                            @Override
                            public void onAdClick() {
                                if (rewardListener != null) {
                                    rewardListener.onAdClick();
                                }
                                reportClick();
                            }

                            @Override
                            public void onRewardVerify(HashMap<String, Object> hashMap) {
                                if (rewardListener != null) {
                                    // The reward is forwarded as verified, with amount 0 and no
                                    // extra data. The SDK's map is not passed on.
                                    rewardListener.onRewardArrived(true, 0, null);
                                }
                                reportRewardGranted();
                            }

                            @Override
                            public void onAdClose() {
                                Logger.info("");
                                // The close is reported before the listener is told, so the report
                                // is made even if the listener throws.
                                reportClickClose();
                                if (rewardListener != null) {
                                    rewardListener.onAdClose();
                                }
                            }

                            @Override
                            public void onVideoComplete() {
                                Logger.info("");
                                if (rewardListener != null) {
                                    rewardListener.onVideoComplete();
                                }
                                reportVideoComplete();
                            }

                            @Override
                            public void onVideoError(int i, String s) {
                                // Video errors are only logged and forwarded; no report is
                                // recorded for them.
                                Logger.error("" + i + "" + s);
                                if (rewardListener != null) {
                                    rewardListener.onVideoError();
                                }
                            }
                        });
                        // Called only after the interaction listener is attached, so the SDK has
                        // somewhere to deliver the first show event.
                        rewardVideoAd.showRewardVideoAd(activity);
                    } catch (Throwable e) {
                        // This catch covers both attaching the listener and the SDK show call, and
                        // turns either failure into an exposure fail report.
                        Logger.error("" + e);
                        reportExposeFail();
                    }
                }

                @Override
                public void setRewardAdListener(DMTemplateAd.RewardAdListener listener) {
                    rewardListener = listener;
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
                public void resetState() {
                    reportBiddingCached();
                }

                @Override
                public void destroy() {
                    // Both listeners are cleared so that later SDK events stop forwarding. The ad
                    // is destroyed once and then nulled, so a later show fails its null check and
                    // a second destroy skips the release.
                    loadListener = null;
                    rewardListener = null;
                    if (rewardVideoAd != null) {
                        rewardVideoAd.destroy();
                        rewardVideoAd = null;
                    }
                }
            };
            // A vertical context maps to orientation value 1 and anything else to 2.
            int orientation = OpenUtils.isVertical(context) ? 1 : 2;
            // The slot is always muted and keyed by the channel position id. A null params throws
            // here and is reported through fail.
            QyAdSlot adSlot = QyAdSlot.newQyAwardAdSlot().isMute(true)
                    .codeId(params.getChannelAdPositionId()).rewardVideoAdOrientation(orientation).build();
            QySdk.getAdClient().createAdNative(context).loadRewardVideoAd(adSlot, new IQYNative.RewardVideoAdListener() {
                @Override
                public void onRewardVideoAdLoad(IQyRewardVideoAd image) {
                    try {
                        // Any of these being null, including loadListener after destroy, ends the
                        // load as a failure.
                        if (image == null || adHandler == null || loadListener == null) {
                            fail("");
                            return;
                        }
                        rewardVideoAd = image;
                        // The price comes from the ad's extra string. Any parsed value below 1,
                        // such as 0 or a negative number, rejects the load.
                        int outerPrice = NumberUtils.parseInt(rewardVideoAd.getAdExtra(), "");
                        if (outerPrice < 1) {
                            fail("" + outerPrice);
                            return;
                        }
                        // A null params gives rate 0. The price is widened to long and passed with
                        // the rate to the inherited scalePrice, and the result becomes the
                        // handle's bid price.
                        int rate = (null != adParams ? adParams.getProfitRate() : 0);
                        long takeRatePrice = scalePrice(outerPrice * 1L, rate);
                        adHandler.setBidPrice(takeRatePrice);
                        if (null != adParams) {
                            adParams.setOriginalPrice(outerPrice * 1L);
                            adParams.setNetPrice(takeRatePrice);
                            adParams.setOfferTime(getCurrentTime());
                        }
                        Logger.debug("" + outerPrice + "" + takeRatePrice + "");
                        // A reward video needs no separate render step, so load success and render
                        // success are sent back to back. The handle is marked ready between them
                        // so it is ready when the render callback runs.
                        loadListener.onLoadSuccess(adHandler, adParams);
                        reportRequestSuccess();
                        adHandler.setReady(true);
                        loadListener.onRenderSuccess(adHandler, "");
                    } catch (Throwable e) {
                        fail("" + e);
                    }
                }

                @Override
                public void onError(int i, String s) {
                    Logger.error("" + i + "" + s);
                    fail(s);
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
}
