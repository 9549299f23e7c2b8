/*
 * Wraps a Baidu express interstitial ad as a StubTemplateAd so the SDK can bid on it, render it
 * and show it. load builds the delegate, creates the Baidu ad, registers a listener on it and
 * starts loading. When the ad is cached, its eCPM becomes a net bid price and the delegate is
 * handed to the load callback. Rendering is driven later through the delegate's startRender, and
 * showing is posted to the UI thread. All these callbacks share the fields below, and destroy
 * clears them so that later Baidu events reach no listener.
 */
package com.bririvan.sdk.ad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.bririvan.sdk.callback.LoadCallback;
import com.bririvan.sdk.adinfo.ChannelAdTracker;
import com.bririvan.sdk.channel.AdTracker;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.error.ErrorCodes;
import com.bririvan.sdk.log.AdLog;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.templatead.StubTemplateAd;

public class InterstitialAd2 extends AdTracker {
    /**
     * Receives load failures through notifyError. The delegate's destroy clears it, after which
     * load errors are only logged.
     */
    public LoadCallback errorListener;
    /**
     * The object returned to the caller on a successful load. Its methods close over this
     * tracker's fields.
     */
    public StubTemplateAd delegate;
    /**
     * Set only by the delegate's setTemplateAdListener. Render, click, show and close events are
     * forwarded to it when it is non-null.
     */
    public DMTemplateAd.AdInteractionListener interactionListener;
    public ExpressInterstitialAd expressAd;
    public ChannelAdTracker adInfo;

    @Override
    public String getLogTag() {
        return "";
    }

    /**
     * adInfo and the callback are assigned before the try block so that a failure while building
     * the ad can still be reported through notifyError. A null adInfo, for example, throws when
     * the position id is read, and the callback gets onLoadFailed.
     */
    public void load(Context context, ChannelAdTracker adInfo, LoadCallback callback) {
        this.adInfo = adInfo;
        errorListener = callback;
        try {
            delegate = new StubTemplateAd() {
                @Override
                public void startRender() {
                    try {
                        // Rendering succeeds only after the caller has registered an interaction
                        // listener. Without one, notifyRenderFail finds no listener and only logs.
                        if (delegate == null || interactionListener == null) {
                            notifyRenderFail("");
                            return;
                        }
                        // The delegate is marked ready before success is announced, so a listener
                        // reacting to onRenderSuccess sees a ready ad.
                        delegate.setReady(true);
                        interactionListener.onRenderSuccess();
                    } catch (Throwable e) {
                        notifyRenderFail("" + e);
                    }
                }

                @Override
                public void showInteractionAd(Activity activity) {
                    try {
                        // Show failures are only logged and the interaction listener is not told.
                        // isReady is the Baidu ad's own state, separate from the delegate's ready
                        // flag.
                        if (!OpenUtils.checkActivity(activity) || expressAd == null || !expressAd.isReady()) {
                            AdLog.error("");
                            return;
                        }
                        // Posting to the activity's UI thread makes show run there whatever thread
                        // showInteractionAd is called on.
                        activity.runOnUiThread(() -> {
                            try {
                                expressAd.show(activity);
                            } catch (Throwable e) {
                                AdLog.error("" + e);
                            }
                        });
                    } catch (Throwable e) {
                        AdLog.error("" + e);
                    }
                }

                @Override
                public void setTemplateAdListener(DMTemplateAd.AdInteractionListener listener) {
                    interactionListener = listener;
                }

                // Bid outcomes are only reported to the tracker; bidPrice and biddingCode are
                // ignored.
                @Override
                public void biddingSuccess(long bidPrice) {
                    reportBiddingSuccess();
                }

                @Override
                public void biddingFailed(long bidPrice, DMAdBiddingCode biddingCode) {
                    reportBiddingFail();
                }

                @Override
                public void reportBiddingResult(long bidPrice, DMAdBiddingCode biddingCode) {
                    //do nothing
                }

                @Override
                public void destroy() {
                    errorListener = null;
                    interactionListener = null;
                    // Destroys the Baidu ad and drops the reference, so a later showInteractionAd
                    // fails its null check and only logs.
                    if (expressAd != null) {
                        expressAd.destroy();
                        expressAd = null;
                    }
                }
            };
            expressAd = new ExpressInterstitialAd(context, adInfo.getChannelAdPositionId());
            expressAd.setDialogFrame(true);
            expressAd.setLoadListener(new ExpressInterstitialListener() {
                @Override
                public void onNoAd(int i, String s) {
                    notifyError("");
                }

                @Override
                public void onADLoaded() {
                    //do nothing
                }

                @Override
                public void onAdCacheSuccess() {
                    // Load success is reported here, on cache, rather than in onADLoaded, so the
                    // delegate is returned only once the ad is cached and priced.
                    try {
                        // After destroy, errorListener is null, so this branch reaches
                        // notifyError, which then only logs.
                        if (expressAd == null || delegate == null || errorListener == null) {
                            notifyError("");
                            return;
                        }
                        // Example: an eCPM of "150" gives price 150 and continues. "0" gives price
                        // 0, which fails the check below and reports an error. A non-numeric value
                        // makes Long.valueOf throw, and the catch reports it.
                        String eCPMStr = expressAd.getECPMLevel();
                        if (TextUtils.isEmpty(eCPMStr)) {
                            notifyError("");
                            return;
                        }
                        long price = Long.valueOf(eCPMStr);
                        if (price < 1) {
                            notifyError("" + price);
                            return;
                        }
                        // Without adInfo the profit rate is 0. scalePrice derives the net bid from
                        // the raw price and this rate.
                        int profitRate = adInfo == null ? 0 : adInfo.getProfitRate();
                        long netPrice = scalePrice(price, profitRate);
                        if (adInfo != null) {
                            adInfo.setOriginalPrice(price);
                            adInfo.setNetPrice(netPrice);
                            adInfo.setOfferTime(getCurrentTime());
                        }
                        AdLog.info("" + price
                                + "" + netPrice + "");
                        // The net price, not the raw eCPM, becomes the delegate's bid.
                        delegate.setBidPrice(netPrice);
                        // Uses the captured callback parameter, which the guard above has checked
                        // for null through errorListener.
                        callback.onLoadSuccess(delegate, adInfo);
                    } catch (Throwable e) {
                        notifyError("" + e);
                    }
                }

                @Override
                public void onAdCacheFailed() {
                    notifyError("");
                }

                @Override
                public void onAdFailed(int i, String s) {
                    notifyError("" + (TextUtils.isEmpty(s) ? "" : s));
                }

                @Override
                public void onLpClosed() {
                    AdLog.debug("");
                }

                @Override
                public void onAdClick() {
                    if (interactionListener != null) {
                        interactionListener.onAdClick();
                    }
                    reportClick();
                }

                // Exposures and clicks go to the listener when one is set and are reported to the
                // tracker in every case.
                @Override
                public void onADExposed() {
                    if (interactionListener != null) {
                        interactionListener.onAdShow();
                    }
                    reportExposeSuccess();
                }

                @Override
                public void onADExposureFailed() {
                    AdLog.error("");
                }

                @Override
                public void onAdClose() {
                    if (interactionListener != null) {
                        interactionListener.onAdClose();
                    }
                }
            });
            expressAd.load();
        } catch (Exception e) {
            notifyError("" + e);
        }
    }

    /**
     * Reports a render failure with code -6001 to the interaction listener. Without a listener the
     * failure is only logged.
     */
    public final void notifyRenderFail(String errorMsg) {
        AdLog.error("" + errorMsg);
        if (interactionListener != null) {
            ErrorCodes.getErrorCode();
            interactionListener.onRenderFail(-6001, errorMsg);
        }
    }

    /**
     * Load-phase counterpart of notifyRenderFail, routed to the load callback instead of the
     * interaction listener.
     */
    public final void notifyError(String errorMsg) {
        AdLog.error("" + errorMsg);
        if (errorListener != null) {
            errorListener.onLoadFailed(errorMsg);
        }
    }
}
