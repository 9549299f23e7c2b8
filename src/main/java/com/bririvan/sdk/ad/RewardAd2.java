/*
 * Wraps a Baidu reward video ad as a StubTemplateAd for the SDK's bidding and show flow. load
 * builds the delegate, creates the Baidu ad with a listener, applies the user id and extra data
 * from the config, and starts loading. Once the video has downloaded, the eCPM is converted to a
 * net bid price. The callback then gets load success and render success together, so there is no
 * separate render step. Playback events go to the reward listener set on the delegate, while load
 * and render failures go to the render callback.
 */
package com.bririvan.sdk.ad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.bririvan.sdk.callback.RenderCallback;
import com.bririvan.sdk.adinfo.ChannelAdTracker;
import com.bririvan.sdk.channel.AdTracker;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.error.ErrorCodes;
import com.bririvan.sdk.log.AdLog;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.templatead.StubTemplateAd;

public class RewardAd2 extends AdTracker {
    public RewardVideoAd rewardAd;
    public StubTemplateAd delegate;
    /**
     * Receives load and render outcomes. The delegate's destroy clears it, after which these
     * failures are only logged.
     */
    public RenderCallback errorCallback;
    /**
     * Set through the delegate's setRewardAdListener. Show, click, completion, close, reward and
     * video-error events go to it when it is non-null.
     */
    public DMTemplateAd.RewardAdListener rewardListener;

    @Override
    public String getLogTag() {
        return "";
    }

    /**
     * adInfo is read directly by the listener below rather than stored in a field.
     */
    public void load(Context context, ChannelAdTracker adInfo, DMAdConfig adConfig, RenderCallback renderCallback) {
        try {
            // Assigned first inside the try so the catch below can report any failure during
            // construction, such as a null adInfo.
            this.errorCallback = renderCallback;
            delegate = new StubTemplateAd() {
                @Override
                public void showRewardVideoAd(Activity activity) {
                    try {
                        // Show-time failures go to the reward listener as onVideoError, not to the
                        // render callback.
                        if (!OpenUtils.checkActivity(activity) || rewardAd == null || !rewardAd.isReady()) {
                            notifyVideoError("");
                            return;
                        }
                        activity.runOnUiThread(() -> {
                            try {
                                rewardAd.show();
                            } catch (Throwable e) {
                                notifyVideoError("" + e);
                            }
                        });
                    } catch (Throwable e) {
                        notifyVideoError("" + e);
                    }
                }

                @Override
                public void setRewardAdListener(DMTemplateAd.RewardAdListener listener) {
                    rewardListener = listener;
                }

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

                // Drops references, so a later showRewardVideoAd fails the rewardAd check. Its
                // onVideoError is then skipped because rewardListener is null.
                @Override
                public void destroy() {
                    errorCallback = null;
                    rewardListener = null;
                    rewardAd = null;
                }
            };
            rewardAd = new RewardVideoAd(context, adInfo.getChannelAdPositionId(), new RewardVideoAd.RewardVideoAdListener() {
                @Override
                public void onAdShow() {
                    if (rewardListener != null) {
                        rewardListener.onAdShow();
                    }
                    // The tracker is told of each exposure and click even when no reward listener
                    // is set.
                    reportExposeSuccess();
                }

                @Override
                public void onAdClick() {
                    if (rewardListener != null) {
                        rewardListener.onAdClick();
                    }
                    reportClick();
                }

                @Override
                public void onVideoDownloadSuccess() {
                    // Validation failures reuse this listener's onAdFailed, so they reach the
                    // callback as onLoadFail.
                    try {
                        if (rewardAd == null || delegate == null || errorCallback == null) {
                            onAdFailed("");
                            return;
                        }
                        String eCPMStr = rewardAd.getECPMLevel();
                        if (TextUtils.isEmpty(eCPMStr)) {
                            onAdFailed("");
                            return;
                        }
                        // Example: "80" gives price 80 and continues. "0" gives 0 and is rejected.
                        // A non-numeric string throws and is caught below.
                        long price = Long.valueOf(eCPMStr);
                        if (price < 1) {
                            onAdFailed("" + price);
                            return;
                        }
                        // Without adInfo the profit rate is 0. scalePrice turns the raw price and
                        // this rate into the net bid.
                        int profitRate = adInfo == null ? 0 : adInfo.getProfitRate();
                        long netPrice = scalePrice(price, profitRate);
                        if (adInfo != null) {
                            adInfo.setOriginalPrice(price);
                            adInfo.setNetPrice(netPrice);
                            adInfo.setOfferTime(getCurrentTime());
                        }
                        AdLog.info("" + price
                                + "" + netPrice + "");
                        delegate.setBidPrice(netPrice);
                        // Load success and render success are sent back to back, with the delegate
                        // marked ready between them so the render callback sees a ready ad.
                        errorCallback.onLoadSuccess(delegate, adInfo);
                        delegate.setReady(true);
                        errorCallback.onRenderSuccess(delegate, "");
                    } catch (Throwable e) {
                        onAdFailed("" + e);
                    }
                }

                @Override
                public void onVideoDownloadFailed() {
                    // A failed download counts as a render failure, unlike the pricing failures
                    // above, which are load failures.
                    notifyRenderFail("");
                }

                @Override
                public void playCompletion() {
                    if (rewardListener != null) {
                        rewardListener.onVideoComplete();
                    }
                }

                @Override
                public void onAdClose(float v) {
                    AdLog.debug("" + v);
                    if (rewardListener != null) {
                        rewardListener.onAdClose();
                    }
                }

                @Override
                public void onAdFailed(String s) {
                    AdLog.error("" + (TextUtils.isEmpty(s) ? "" : s));
                    if (errorCallback != null) {
                        errorCallback.onLoadFail(s);
                    }
                }

                @Override
                public void onAdLoaded() {
                    //do nothing
                }

                @Override
                public void onAdSkip(float v) {
                    AdLog.debug("" + v);
                }

                // Forwards only the verify flag; the other two arguments are fixed at 0 and null.
                public void onRewardVerify(boolean b) {
                    if (rewardListener != null) {
                        rewardListener.onRewardArrived(b, 0, null);
                    }
                }
            });
            rewardAd.setShowDialogOnSkip(false);
            // Without a config, the user id and extra info are left unset.
            if (adConfig != null) {
                rewardAd.setUserId(adConfig.getUserId());
                rewardAd.setExtraInfo(adConfig.getExtra());
            }
            rewardAd.load();
        } catch (Exception e) {
            if (errorCallback != null) {
                errorCallback.onLoadFail("" + e);
            }
        }
    }

    /**
     * Reports code -6001 to the render callback. Without one, the failure is only logged.
     */
    public final void notifyRenderFail(String errorMsg) {
        AdLog.error(errorMsg);
        if (errorCallback != null) {
            ErrorCodes.getErrorCode();
            errorCallback.onRenderFail(-6001, errorMsg);
        }
    }

    /**
     * Routes show-time errors to the reward listener. Without one, they are only logged.
     */
    public final void notifyVideoError(String errorMsg) {
        AdLog.error(errorMsg);
        if (rewardListener != null) {
            rewardListener.onVideoError();
        }
    }
}
