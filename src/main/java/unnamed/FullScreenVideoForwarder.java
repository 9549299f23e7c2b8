/*
 * Relays TTFullScreenVideoAd interaction events to the AdInterstitialListener of a
 * CsjFullScreenVideoAdapter. Both the listener and the LoadAd are read from the adapter at
 * callback time. Show, bar click and close are forwarded as onShow, onClick and onAdClose;
 * completion and skip are only logged.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.teltalor.sdk.loadAd.interstitial.AdInterstitialListener;

public final class FullScreenVideoForwarder implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    final CsjFullScreenVideoAdapter adapter;

    public FullScreenVideoForwarder(CsjFullScreenVideoAdapter csjFullScreenVideoAdapter) {
        this.adapter = csjFullScreenVideoAdapter;
    }

    @Override
    public final void onAdShow() {
        // The listener is notified before logging here, the reverse of onAdClose, so an exception
        // thrown by the listener would skip the log call.
        AdInterstitialListener interstitialListener = this.adapter.getInterstitialListener();
        if (interstitialListener != null) {
            interstitialListener.onShow();
        }
        AdUtils.logWarn(CsjFullScreenVideoAdapter.getSimpleName(this.adapter) + "___onAdShow", this.adapter.getAdLoad());
    }

    @Override
    public final void onAdVideoBarClick() {
        AdInterstitialListener interstitialListener = this.adapter.getInterstitialListener();
        if (interstitialListener != null) {
            interstitialListener.onClick();
        }
        AdUtils.logWarn(CsjFullScreenVideoAdapter.getSimpleName(this.adapter) + "___onAdVideoBarClick", this.adapter.getAdLoad());
    }

    @Override
    public final void onAdClose() {
        AdUtils.logWarn(CsjFullScreenVideoAdapter.getSimpleName(this.adapter) + "___onAdClose", this.adapter.getAdLoad());
        AdInterstitialListener interstitialListener = this.adapter.getInterstitialListener();
        if (interstitialListener != null) {
            interstitialListener.onAdClose();
        }
    }

    @Override
    public final void onVideoComplete() {
        AdUtils.logWarn(CsjFullScreenVideoAdapter.getSimpleName(this.adapter) + "___onVideoComplete", this.adapter.getAdLoad());
    }

    @Override
    public final void onSkippedVideo() {
        // A skip does not close the interstitial from the listener's view; onAdClose arrives only
        // through the close callback.
        AdUtils.logWarn(CsjFullScreenVideoAdapter.getSimpleName(this.adapter) + "___onSkippedVideo", this.adapter.getAdLoad());
    }
}
