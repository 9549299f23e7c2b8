/*
 * Wraps the SDK's UnifiedBannerView so that a banner can be loaded, priced and handed back to the
 * caller as a StubTemplateAd. load builds the StubTemplateAd, creates the banner view and starts
 * loading. The banner listener then stores the scaled price and calls the LoadCallback, or it
 * reports failure. The StubTemplateAd and the listener share this instance's fields: listeners the
 * caller sets on the StubTemplateAd receive the SDK's show, click and close events. Calling
 * destroy on the StubTemplateAd clears those fields, so later SDK events reach no caller listener.
 */
package com.bririvan.sdk.template;

import android.app.Activity;
import android.content.Context;

import com.bririvan.sdk.adinfo.ChannelAdTracker;
import com.bririvan.sdk.callback.LoadCallback;
import com.bririvan.sdk.channel.AdTracker;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.error.ErrorCodes;
import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.templatead.StubTemplateAd;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

/**
 * Template ad backed by the Tencent unified banner view.
 */
public class BannerTemplateAd extends AdTracker {

    /**
     * The object given to the caller on success; its overrides read and write this instance's
     * fields.
     */
    private StubTemplateAd renderer;
    private LoadCallback loadCallback;
    private DMTemplateAd.AdListener adListener;
    private DMTemplateAd.DislikeAdListener dislikeListener;

    /**
     * Receives the original price, net price and offer time once an ad arrives; may be null, in
     * which case pricing uses a factor of 0.
     */
    private ChannelAdTracker adInfo;

    private UnifiedBannerView bannerView;

    /**
     * The callback and tracker are stored before the Activity check, so the failure paths below
     * can reach the callback. Any throwable raised during setup is turned into a load failure
     * rather than propagated.
     */
    public void load(Context activity, ChannelAdTracker adTracker, LoadCallback listener) {
        loadCallback = listener;
        adInfo = adTracker;
        try {
            // UnifiedBannerView is constructed from an Activity, so a plain Context fails at once
            // and no view is created.
            if (!(activity instanceof Activity)) {
                if (listener != null) {
                    listener.onLoadFailed("");
                }
                return;
            }
            renderer = new StubTemplateAd() {
                @Override
                public void startRender() {
                    // With no AdListener set, a render request does nothing at all, so
                    // setTemplateAdListener must be called before startRender.
                    if (adListener != null) {
                        Logger.info("");
                        // No render call goes to the SDK here: the loaded banner view is checked
                        // for validity and, if valid, attached as the template view, with success
                        // reported synchronously.
                        if (renderer != null && bannerView != null && bannerView.isValid()) {
                            renderer.setTemplateView(bannerView);
                            renderer.setReady(true);
                            adListener.onRenderSuccess();
                        } else {
                            DMTemplateAd.AdListener listener = adListener;
                            ErrorCodes.getErrorCode();
                            // The fixed code -6001 is passed to the listener.
                            listener.onRenderFail(-6001, "");
                        }
                    }
                }

                @Override
                public void setTemplateAdListener(DMTemplateAd.AdListener listener) {
                    adListener = listener;
                }

                @Override
                public void setDislikeAdListener(DMTemplateAd.DislikeAdListener listener) {
                    dislikeListener = listener;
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
                    // Clearing the callbacks makes later SDK events no-ops; reportError then only
                    // logs because loadCallback is null.
                    loadCallback = null;
                    adListener = null;
                    dislikeListener = null;
                    if (bannerView != null) {
                        bannerView.destroy();
                        bannerView = null;
                    }
                }

                @Override
                public void reportBiddingResult(long price, DMAdBiddingCode code) {
                }
            };

            bannerView = new UnifiedBannerView((Activity) activity,
                    adTracker.getChannelAdPositionId(),
                    new UnifiedBannerADListener() {
                        @Override
                        public void onADReceive() {
                            try {
                                // A missing callback means the ad was destroyed or never set up;
                                // reportError then only logs.
                                if (bannerView == null || renderer == null || loadCallback == null) {
                                    reportError("");
                                    return;
                                }

                                int price = bannerView.getECPM();
                                // An eCPM below 1 (for example 0) is rejected as a load failure,
                                // so a successful load always carries a price of at least 1.
                                if (price < 1) {
                                    reportError("" + price);
                                    return;
                                }

                                // For example, an eCPM of 150 with no tracker is passed to
                                // scalePrice with factor 0.
                                int factor = adInfo != null ? adInfo.getProfitRate() : 0;
                                long tunedPrice = scalePrice(price, factor);
                                if (adInfo != null) {
                                    adInfo.setOriginalPrice(price);
                                    adInfo.setNetPrice(tunedPrice);
                                    adInfo.setOfferTime(getCurrentTime());
                                }
                                Logger.info("" + price + "" + tunedPrice + "");
                                renderer.setBidPrice(tunedPrice);
                                // The caller receives the StubTemplateAd with its bid price
                                // already set, so price and ad arrive together.
                                loadCallback.onLoadSuccess(renderer, adInfo);
                            } catch (Throwable e) {
                                reportError("" + e);
                            }

                        }

                        @Override
                        public void onADExposure() {
                            if (adListener != null) {
                                adListener.onAdShow();
                            }
                            reportExposeSuccess();
                        }

                        @Override
                        public void onADClosed() {
                            if (dislikeListener != null) {
                                // Closing the banner is reported as a dislike choice at index 0.
                                dislikeListener.onItemClick(0, "");
                            }
                        }

                        @Override
                        public void onADLeftApplication() {
                        }

                        @Override
                        public void onADClicked() {
                            if (adListener != null) {
                                adListener.onAdClick();
                            }
                            reportClick();
                        }

                        @Override
                        public void onNoAD(AdError adError) {
                            // A null AdError still ends in a load failure, with an empty message.
                            String msg = adError != null ? adError.getErrorMsg() : "";
                            Logger.error("" + msg);
                            if (loadCallback != null) {
                                loadCallback.onLoadFailed(msg);
                            }
                        }
                    });
            bannerView.loadAD();
        } catch (Throwable e) {
            reportError("" + e);
        }

    }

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
