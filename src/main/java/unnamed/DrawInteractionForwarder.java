/*
 * Forwards InteractionListener events from a draw ad to the AdDrawListener of a DrawAdLoader,
 * logging each one through AdUtils.logWarn with the captured LoadAd first. Exposure becomes onShow
 * and a click becomes onClick; each is skipped when the loader has no listener.
 */
package unnamed;

import com.meishu.sdk.core.loader.InteractionListener;
import com.teltalor.sdk.loadAd.feedAd.AdDrawListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class DrawInteractionForwarder implements InteractionListener {
    final DrawAdLoader loader;
    final LoadAd loadAd;

    public DrawInteractionForwarder(DrawAdLoader drawAdLoader, LoadAd loadAd) {
        this.loader = drawAdLoader;
        this.loadAd = loadAd;
    }

    @Override
    public final void onAdExposure() {
        AdUtils.logWarn(DrawAdLoader.getSimpleName(this.loader) + "___onAdExposure", this.loadAd);
        AdDrawListener drawListener = this.loader.getDrawListener();
        if (drawListener != null) {
            drawListener.onShow();
        }
    }

    @Override
    public final void onAdClosed() {
        // Close is only logged; nothing reaches the draw listener.
        AdUtils.logWarn(DrawAdLoader.getSimpleName(this.loader) + "___onAdClosed", this.loadAd);
    }

    @Override
    public final void onAdClicked() {
        AdUtils.logWarn(DrawAdLoader.getSimpleName(this.loader) + "___onAdClicked", this.loadAd);
        AdDrawListener drawListener = this.loader.getDrawListener();
        if (drawListener != null) {
            drawListener.onClick();
        }
    }
}
