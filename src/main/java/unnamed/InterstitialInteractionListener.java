/*
 * Passes interstitial ad events to the adapter's host interstitial listener, logging each event
 * with the load request. Click, dismiss, show and render error are mapped to onClick, onAdClose,
 * onShow and onShowFail. The listener is fetched from the adapter on every event, and a null
 * listener means the event is only logged.
 */
package unnamed;

import com.teltalor.sdk.loadAd.interstitial.AdInterstitialListener;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.tuoxin.adsdk.lib.interf.PtgInteractionAd;
import com.tuoxin.adsdk.lib.model.AdError;

public final class InterstitialInteractionListener implements PtgInteractionAd.AdInteractionListener {
    final PtgInteractionAdapter adapter;
    /**
     * Load request kept for logging, so entries can be matched to the request that produced this
     * ad.
     */
    final LoadAd $loadAd;

    public InterstitialInteractionListener(PtgInteractionAdapter adapter, LoadAd loadAd) {
        this.adapter = adapter;
        this.$loadAd = loadAd;
    }

    public final void onAdClicked() {
        AdUtils.logWarn(PtgInteractionAdapter.getSimpleName(this.adapter) + "___onAdClicked", this.$loadAd);
        AdInterstitialListener it = this.adapter.getInterstitialListener();
        if (it != null) {
            it.onClick();
        }
    }

    /**
     * Dismissal is what the host sees as a close; the log tag reads "onDismiss" rather than the
     * method name.
     */
    public final void onAdDismiss() {
        AdUtils.logWarn(PtgInteractionAdapter.getSimpleName(this.adapter) + "___onDismiss___", this.$loadAd);
        AdInterstitialListener it = this.adapter.getInterstitialListener();
        if (it != null) {
            it.onAdClose();
        }
    }

    public final void onAdShow() {
        AdUtils.logWarn(PtgInteractionAdapter.getSimpleName(this.adapter) + "___onAdShow", this.$loadAd);
        AdInterstitialListener it = this.adapter.getInterstitialListener();
        if (it != null) {
            it.onShow();
        }
    }

    public final void onRenderError(AdError adError) {
        // A null adError is guarded, so the log reads "code=null,message=null" instead of
        // throwing.
        AdUtils.logWarn(new StringBuilder().append(PtgInteractionAdapter.getSimpleName(this.adapter)).append("___onRenderError___code=").append(adError != null ? Integer.valueOf(adError.getErrorCode()) : null).append(",message=").append(adError != null ? adError.getMessage() : null).toString(), this.$loadAd);
        AdInterstitialListener it = this.adapter.getInterstitialListener();
        if (it != null) {
            // The host message is a fixed Chinese-language prefix followed by the same code and
            // message, for example "code=1001,message=timeout".
            it.onShowFail(new StringBuilder().append("广告渲染失败:code=").append(adError != null ? Integer.valueOf(adError.getErrorCode()) : null).append(",message=").append(adError != null ? adError.getMessage() : null).toString());
        }
    }
}
