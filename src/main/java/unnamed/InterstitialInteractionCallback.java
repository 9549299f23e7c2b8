package unnamed;

import com.seldenix.ssp.ad.api.interstitial.SAInterstitialAdInteractionListener;
import com.teltalor.sdk.loadAd.interstitial.AdInterstitialListener;
import com.teltalor.sdk.loadAd.splash.AdSplashListener;

public final class InterstitialInteractionCallback implements SAInterstitialAdInteractionListener {
    final YouTInterstitialAdapter adapter;

    public InterstitialInteractionCallback(YouTInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdClick() {
        AdUtils.logWarn(YouTInterstitialAdapter.getSimpleName(this.adapter) + "", this.adapter.getAdLoad());
        AdInterstitialListener interstitialListener = this.adapter.getInterstitialListener();
        if (interstitialListener != null) {
            interstitialListener.onClick();
        }
    }

    @Override
    public void onAdDismiss() {
        AdUtils.logWarn(YouTInterstitialAdapter.getSimpleName(this.adapter) + "___onAdDismiss", this.adapter.getAdLoad());
        AdInterstitialListener interstitialListener = this.adapter.getInterstitialListener();
        if (interstitialListener != null) {
            interstitialListener.onAdClose();
        }
    }

    @Override
    public void onAdError(int code, String msg) {
        AdUtils.logWarn(YouTInterstitialAdapter.getSimpleName(this.adapter) + "___onAdError___code=" + code + "___msg=" + msg, this.adapter.getAdLoad());
        AdInterstitialListener interstitialListener = this.adapter.getInterstitialListener();
        if (interstitialListener != null) {
            interstitialListener.onShowFail("onAdError,code=" + code + "___msg=" + msg);
        }
    }

    @Override
    public void onAdShow() {
        AdUtils.logWarn(YouTInterstitialAdapter.getSimpleName(this.adapter) + "", this.adapter.getAdLoad());
        AdSplashListener splashListener = this.adapter.getSplashListener();
        if (splashListener != null) {
            splashListener.onShow();
        }
    }

    @Override
    public void onSkippedVideo() {
        AdUtils.logWarn(YouTInterstitialAdapter.getSimpleName(this.adapter) + "___onSkippedVideo", this.adapter.getAdLoad());
        AdInterstitialListener interstitialListener = this.adapter.getInterstitialListener();
        if (interstitialListener != null) {
            interstitialListener.onAdClose();
        }
    }
}
