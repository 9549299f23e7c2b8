package com.bririvan.sdk.template;

import android.content.Context;

import com.bririvan.sdk.adinfo.ChannelAdTracker;
import com.bririvan.sdk.callback.LoadCallback;
import com.bririvan.sdk.channel.AdTracker;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.error.ErrorCodes;
import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.templatead.StubTemplateAd;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * Template ad backed by the Tencent native express ad.
 */
public class NativeTemplateAd extends AdTracker {

    /**
     * Returned to the caller on success; its overrides act on the shared fields below.
     */
    private StubTemplateAd renderer;
    private LoadCallback loadCallback;
    private DMTemplateAd.AdListener adListener;

    private ChannelAdTracker adInfo;

    private NativeExpressAD nativeExpressAD;
    /**
     * Set from the first loaded view; startRender depends on it, so rendering before a successful
     * load reports a render failure.
     */
    private NativeExpressADView adView;

    /**
     * There is no Activity check here, because NativeExpressAD takes a Context.
     */
    public void load(Context activity, ChannelAdTracker adTracker, LoadCallback listener) {
        this.adInfo = adTracker;
        this.loadCallback = listener;
        try {
            renderer = new StubTemplateAd() {
                @Override
                public void startRender() {
                    // render() only starts rendering; the outcome comes later through the
                    // listener's onRenderSuccess or onRenderFail, not from this method.
                    try {
                        if (adView != null) {
                            Logger.info("");
                            adView.render();
                        } else {
                            notifyRenderFail("");
                        }
                    } catch (Throwable e) {
                        notifyRenderFail("" + e);
                    }

                }

                @Override
                public void setTemplateAdListener(DMTemplateAd.AdListener listener) {
                    adListener = listener;
                }

                @Override
                public void biddingSuccess(long price) {
                    reportBiddingSuccess();
                }

                @Override
                public void biddingFailed(long price, DMAdBiddingCode code) {
                    reportBiddingFail();
                }

                @Override
                public void destroy() {
                    loadCallback = null;
                    adListener = null;
                    if (adView != null) {
                        adView.destroy();
                        adView = null;
                    }
                }

                @Override
                public void reportBiddingResult(long price, DMAdBiddingCode code) {
                }
            };

            // Full width with automatic height lets the SDK size the view itself.
            ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
            nativeExpressAD = new NativeExpressAD(activity,
                    adSize,
                    adTracker.getChannelAdPositionId(),
                    new NativeExpressAD.NativeExpressADListener() {
                        @Override
                        public void onADLoaded(List<NativeExpressADView> list) {
                            try {
                                // An empty list, or a callback cleared by destroy, counts as a
                                // failure; with no callback, reportError only logs.
                                if (list == null || list.isEmpty() || loadCallback == null) {
                                    reportError("");
                                    return;
                                }

                                // Only the first view is used; loadAD requests one ad.
                                adView = list.get(0);
                                if (adView == null || renderer == null) {
                                    reportError("");
                                    return;
                                }

                                int price = adView.getECPM();
                                // An eCPM of 0 or less fails the load, so the caller never
                                // receives an unpriced ad.
                                if (price < 1) {
                                    reportError("" + price);
                                    return;
                                }

                                // If no tracker was given, scalePrice receives factor 0 and
                                // nothing is recorded on a tracker.
                                int factor = adInfo != null ? adInfo.getProfitRate() : 0;
                                long tunedPrice = scalePrice(price, factor);
                                if (adInfo != null) {
                                    adInfo.setOriginalPrice(price);
                                    adInfo.setNetPrice(tunedPrice);
                                    adInfo.setOfferTime(getCurrentTime());
                                }
                                Logger.info("" + price + "" + tunedPrice + "");
                                renderer.setBidPrice(tunedPrice);
                                // The price is set on the StubTemplateAd before the callback, so
                                // it is readable inside onLoadSuccess.
                                loadCallback.onLoadSuccess(renderer, adInfo);
                            } catch (Throwable e) {
                                reportError("" + e);
                            }

                        }

                        @Override
                        public void onRenderSuccess(NativeExpressADView view) {
                            // Success is only delivered when an AdListener exists; with no
                            // listener the result is dropped, even in the invalid-view case.
                            if (adListener != null) {
                                if (renderer != null && view != null && view.isValid()) {
                                    // The view given by the SDK callback is attached, not the
                                    // adView field; it must still be valid.
                                    renderer.setTemplateView(view);
                                    renderer.setReady(true);
                                    adListener.onRenderSuccess();
                                } else {
                                    notifyRenderFail("");
                                }
                            }

                        }

                        @Override
                        public void onRenderFail(NativeExpressADView view) {
                            notifyRenderFail("");
                        }

                        @Override
                        public void onADExposure(NativeExpressADView view) {
                            if (adListener != null) {
                                adListener.onAdShow();
                            }
                            reportExposeSuccess();
                        }

                        @Override
                        public void onADClicked(NativeExpressADView view) {
                            if (adListener != null) {
                                adListener.onAdClick();
                            }
                            reportClick();
                        }

                        @Override
                        public void onADClosed(NativeExpressADView nativeExpressADView) {
                        }

                        @Override
                        public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                        }

                        @Override
                        public void onNoAD(AdError adError) {
                            // A null AdError is reported with an empty message instead of
                            // throwing.
                            String msg = adError != null ? adError.getErrorMsg() : "";
                            Logger.error("" + msg);
                            if (loadCallback != null) {
                                loadCallback.onLoadFailed(msg);
                            }

                        }

                    });

            // Requests exactly one ad; results arrive asynchronously through the listener above.
            nativeExpressAD.loadAD(1);
        } catch (Throwable e) {
            reportError("" + e);
        }

    }

    /**
     * Without an AdListener the failure is only logged; otherwise the fixed code -6001 is passed
     * with the message.
     */
    private void notifyRenderFail(String msg) {
        Logger.error(msg);
        if (adListener != null) {
            ErrorCodes.getErrorCode();
            adListener.onRenderFail(-6001, msg);
        }

    }

    /**
     * Routes every load-stage failure to the LoadCallback; after destroy it only logs.
     */
    private void reportError(String msg) {
        Logger.error(msg);
        if (loadCallback != null) {
            loadCallback.onLoadFailed(msg);
        }

    }

    @Override
    public String getLogTag() {
        return "";
    }
}
