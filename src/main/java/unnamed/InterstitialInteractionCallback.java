/*
 * Bridges interstitial interaction events from the SA SDK to the YouTInterstitialAdapter's
 * interstitial listener. Every event is logged first with the adapter's name and load record.
 * Click, dismiss, error and show are then passed on when a listener is set: dismiss as onAdClose,
 * and error as onShowFail with the code and message joined into one string.
 */
package unnamed;

import com.seldenix.ssp.ad.api.interstitial.SAInterstitialAdInteractionListener;
import com.teltalor.sdk.loadAd.interstitial.AdInterstitialListener;

public final class InterstitialInteractionCallback implements SAInterstitialAdInteractionListener {
    final YouTInterstitialAdapter adapter;

    public InterstitialInteractionCallback(YouTInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdClick() {
        AdUtils.logWarn(this.adapter.getSimpleName() + "", this.adapter.getAdLoad());
        AdInterstitialListener interstitialListener = this.adapter.getInterstitialListener();
        if (interstitialListener != null) {
            interstitialListener.onClick();
        }
    }

    @Override
    public void onAdDismiss() {
        // A dismiss is the only event that reaches the listener as onAdClose.
        AdUtils.logWarn(this.adapter.getSimpleName() + "___onAdDismiss", this.adapter.getAdLoad());
        AdInterstitialListener interstitialListener = this.adapter.getInterstitialListener();
        if (interstitialListener != null) {
            interstitialListener.onAdClose();
        }
    }

    @Override
    public void onAdError(int code, String msg) {
        // The failure text carries both the code and the message, because the listener's
        // onShowFail takes only a string.
        AdUtils.logWarn(this.adapter.getSimpleName() + "___onAdError___code=" + code + "___msg=" + msg, this.adapter.getAdLoad());
        AdInterstitialListener interstitialListener = this.adapter.getInterstitialListener();
        if (interstitialListener != null) {
            interstitialListener.onShowFail("onAdError,code=" + code + "___msg=" + msg);
        }
    }

    @Override
    public void onAdShow() {
        AdUtils.logWarn(this.adapter.getSimpleName() + "", this.adapter.getAdLoad());
        AdInterstitialListener interstitialListener = this.adapter.getInterstitialListener();
        if (interstitialListener != null) {
            interstitialListener.onShow();
        }
    }

    @Override
    public void onSkippedVideo() {
        // A skip is only logged: the close that follows it reaches the caller once, through
        // onAdDismiss.
        AdUtils.logWarn(this.adapter.getSimpleName() + "___onSkippedVideo", this.adapter.getAdLoad());
    }
}
