/*
 * Relays interstitial interaction events from the ad SDK to the app's AdInterstitialListener. Each
 * handler first logs a warning tagged with the loader's name and the LoadAd captured at
 * construction. It then fetches the listener from the loader and forwards the event only if the
 * listener is non-null. Because the listener is fetched per event, one that is set or cleared on
 * the loader after this object was built is still honoured.
 */
package unnamed;

import com.welbetia.sdk.api.AdError;
import com.welbetia.sdk.api.interstitial.HXInterstitialAdInteractionListener;
import com.teltalor.sdk.loadAd.interstitial.AdInterstitialListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class HxInterstitialListener implements HXInterstitialAdInteractionListener {  // 插屏广告交互监听器
    final HxInterstitialLoader loader;

    /**
     * LoadAd given at construction and used for every log line, instead of asking the loader
     * again.
     */
    final LoadAd loadAd;

    public HxInterstitialListener(HxInterstitialLoader loader, LoadAd loadAd) {
        this.loader = loader;
        this.loadAd = loadAd;
    }

    @Override  // 广告被点击回调
    public final void onAdClick() {
        AdUtils.logWarn(HxInterstitialLoader.getTagName(loader) + "___onAdClick", loadAd);

        // Click maps to onClick, show maps to onShow and close maps to onAdClose.
        AdInterstitialListener mIAdInterstitialInteractionListener = loader.getInterstitialListener();
        if (mIAdInterstitialInteractionListener != null) {
            mIAdInterstitialInteractionListener.onClick();
        }
    }

    @Override  // 广告被关闭
    public final void onAdClose() {
        AdUtils.logWarn(HxInterstitialLoader.getTagName(loader) + "___onAdClose", loadAd);

        AdInterstitialListener mIAdInterstitialInteractionListener = loader.getInterstitialListener();
        if (mIAdInterstitialInteractionListener != null) {
            mIAdInterstitialInteractionListener.onAdClose();
        }
    }

    @Override  // 广告展示回调
    public final void onAdShow() {
        AdUtils.logWarn(HxInterstitialLoader.getTagName(loader) + "___onAdShow", loadAd);

        AdInterstitialListener mIAdInterstitialInteractionListener = loader.getInterstitialListener();
        if (mIAdInterstitialInteractionListener != null) {
            mIAdInterstitialInteractionListener.onShow();
        }
    }

    @Override  // 广告展示错误回调
    public final void onAdShowError(AdError adError) {
        AdUtils.logWarn(HxInterstitialLoader.getTagName(loader) + "___onAdShowError", loadAd);

        AdInterstitialListener mIAdInterstitialInteractionListener = loader.getInterstitialListener();
        if (mIAdInterstitialInteractionListener != null) {
            // The SDK error is reduced to its message. A null error or a null message becomes an
            // empty string, so onShowFail never receives null.
            String msg = null;
            if (adError != null) {
                msg = adError.getMsg();
            }
            if (msg == null) {
                msg = "";
            }
            mIAdInterstitialInteractionListener.onShowFail(msg);
        }
    }
}
