/*
 * Wraps an HX native ad and its response as an express-style custom native ad for the mediation
 * framework. The constructor marks the ad as express, sets a bidding price when client bidding is
 * on, and wires events both ways. HX ad events go through whatever listener the feed loader holds
 * at that moment, and the listener this object registers on the loader turns them into framework
 * calls. render pulls the express view from the response, optionally pre-measures it at the
 * requested width to report a size in dp, and reports success or failure. onDestroy destroys the
 * response.
 */
package com.welbetia.sdk.custom.gromore;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.welbetia.sdk.api.AdError;
import com.welbetia.sdk.api.natives.HXNativeAd;
import com.welbetia.sdk.api.natives.HXNativeAdInteractionListener;
import com.welbetia.sdk.api.natives.HXNativeAdResponse;

import java.util.Map;

public class HXFeedExpressAd extends MediationCustomNativeAd {

    private static final String TAG = "HXFeedExpressAd";

    private final Context mContext;
    private final HXNativeAd nativeAd;
    private final HXNativeAdResponse adResponse;
    /**
     * Stays null until render runs, so getExpressView returns null before rendering.
     */
    private View mExpressView;

    public HXFeedExpressAd(Context context, HXNativeAd nativeAd, HXNativeAdResponse adResponse, HXCustomFeedLoader customFeedLoader) {
        this.nativeAd = nativeAd;
        this.adResponse = adResponse;
        this.mContext = ContextUtil.getContext(context);

        // Declares this ad as express, so the framework takes its view from getExpressView after
        // render.
        setExpressAd(true);

        if (isClientBidding()) {
            double ecpm = nativeAd.getECPM();
            // A negative eCPM is reported as 0, e.g. -1 becomes 0, while 20.0 is kept.
            double price = ecpm < 0 ? 0 : ecpm;
            this.setBiddingPrice(price);
        }

        // Registers this ad's framework relay on the shared loader; the HX callbacks below reach
        // it only through the loader's current listener.
        customFeedLoader.setAdInteractionListener(new HXCustomFeedLoader.AdInteractionListener() {

            @Override
            public void onAdClicked() {
                callAdClick();
            }

            @Override
            public void onAdShow() {
                callAdShow();
            }

            @Override
            public void onDislikeClicked() {
                // A close from the HX ad is reported as a dislike selection with the fixed values
                // -1 and "HXFeedExpressAd_Closed".
                callDislikeSelected(-1, "HXFeedExpressAd_Closed");
            }
        });

        nativeAd.setInteractionListener(new HXNativeAdInteractionListener() {

            @Override
            public void onAdClick() {
                // The listener is fetched from the loader when each event fires, so the event
                // reaches whichever listener the loader holds at that time, or is dropped if there
                // is none.
                HXCustomFeedLoader.AdInteractionListener adInteractionListener = customFeedLoader.getAdInteractionListener();
                if (adInteractionListener != null) {
                    adInteractionListener.onAdClicked();
                }
            }

            @Override
            public void onAdClose() {
                HXCustomFeedLoader.AdInteractionListener adInteractionListener = customFeedLoader.getAdInteractionListener();
                if (adInteractionListener != null) {
                    adInteractionListener.onDislikeClicked();
                }
            }

            @Override
            public void onAdShow() {
                HXCustomFeedLoader.AdInteractionListener adInteractionListener = customFeedLoader.getAdInteractionListener();
                if (adInteractionListener != null) {
                    adInteractionListener.onAdShow();
                }
            }

            @Override
            public void onAdShowError(AdError error) {
                // Show errors are only logged and never reach the framework.
                Log.e(TAG, "onAdShowError: " + error.getMsg());
            }
        });
    }

    @Override
    public View getExpressView() {
        return mExpressView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (adResponse != null) {
            adResponse.destroy();
        }
    }

    @Override
    public void receiveBidResult(boolean win, double winPrice, int loseReason, Map<String, Object> extra) {
        // Any exception from the HX win or loss call is swallowed, so a bid result never
        // propagates an error back to the framework.
        try {
            if (win) { // 竞价成功
                Log.d(TAG, "竞价成功，获胜价格: " + winPrice);
                if (nativeAd != null) {
                    nativeAd.win(winPrice);
                }
            } else { // 竞价失败
                Log.d(TAG, "竞价失败，原因: " + HXBidingUtil.getLoseReasonText(loseReason) + ", 获胜价格: " + winPrice);
                if (nativeAd != null) {
                    nativeAd.loss(winPrice, HXBidingUtil.getLoseCode(loseReason));
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void render() {
        super.render();
        Log.d(TAG, "render");

        if (adResponse != null) {
            // The view is stored before the null check, so getExpressView reflects the latest
            // render attempt even when that attempt fails.
            mExpressView = adResponse.getExpressAdView();
            if (mExpressView == null) {
                // A missing view is reported with the fixed code 111 and no view.
                callRenderFail(null, 111, "render fail: expressView is null");
                return;
            }

            // 预测量广告视图，得到期望的广告尺寸（dp）；测量不到时宽 -1、高 -2
            float expressWidth = -1f;
            float expressHeight = -2f;
            if (nativeAd != null && nativeAd.getRequest() != null) {
                // The requested width is in pixels; a width of 0 or less skips measuring and keeps
                // the fallback size.
                int reqWidthPx = nativeAd.getRequest().getWidth();
                if (reqWidthPx > 0) {
                    try {
                        int widthSpec = View.MeasureSpec.makeMeasureSpec(reqWidthPx, View.MeasureSpec.EXACTLY);
                        // The width is fixed at the requested size, while the UNSPECIFIED height
                        // lets the view choose its own height for that width.
                        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                        mExpressView.measure(widthSpec, heightSpec);
                        int measuredWidthPx = mExpressView.getMeasuredWidth();
                        int measuredHeightPx = mExpressView.getMeasuredHeight();
                        if (measuredWidthPx > 0 && measuredHeightPx > 0) {
                            float density = mExpressView.getResources().getDisplayMetrics().density;
                            // A density of 0 or less is replaced with 1, which keeps the division
                            // below from failing or flipping sign.
                            if (density <= 0) density = 1f;
                            // Pixels are converted to dp, e.g. 1080×810 px at density 3.0 gives
                            // 360×270 dp. If either measured side is 0, the fallback size is kept.
                            expressWidth = measuredWidthPx / density;
                            expressHeight = measuredHeightPx / density;
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "pre-measure failed: " + e.getMessage());
                    }
                }
            }

            // Success is reported even when measuring failed or was skipped, in which case the
            // fallback size is sent.
            callRenderSuccess(expressWidth, expressHeight);
        } else {
            callRenderFail(null, 111, "render fail: adResponse is null");
        }
    }
}
