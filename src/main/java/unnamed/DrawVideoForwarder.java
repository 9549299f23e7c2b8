/*
 * Receives DrawAd.IDrawVideoListener playback events for a DrawAdLoader and logs every one through
 * AdUtils.logWarn with the captured LoadAd. Only three of them reach the loader's AdDrawListener:
 * playCompletion maps to onVideoCompleted, playPause to onVideoPause and playResume to
 * onVideoResume. In each case the listener is fetched from the loader at call time and skipped
 * when null. Load, render start, errors, retry clicks, pause-button clicks and progress updates
 * are log-only.
 */
package unnamed;

import com.meishu.sdk.core.ad.draw.DrawAd;
import com.teltalor.sdk.loadAd.feedAd.AdDrawListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class DrawVideoForwarder implements DrawAd.IDrawVideoListener {
    final DrawAdLoader loader;
    final LoadAd loadAd;

    public DrawVideoForwarder(DrawAdLoader drawAdLoader, LoadAd loadAd) {
        this.loader = drawAdLoader;
        this.loadAd = loadAd;
    }

    @Override
    public final void onProgressUpdate(long duration, long currentposition) {
        // Progress is only logged, so this frequent callback never reaches the listener.
        AdUtils.logWarn(DrawAdLoader.getSimpleName(this.loader) + "___onProgressUpdate___current=" + duration + ",duration=" + currentposition, this.loadAd);
    }

    @Override
    public final void onVideoLoad() {
        AdUtils.logWarn(DrawAdLoader.getSimpleName(this.loader) + "___onVideoLoad", this.loadAd);
    }

    @Override
    public final void playRenderingStart() {
        AdUtils.logWarn(DrawAdLoader.getSimpleName(this.loader) + "___playRenderingStart", this.loadAd);
    }

    @Override
    public final void playError() {
        // A playback error is not turned into a failure, so the draw listener receives no signal
        // for it.
        AdUtils.logWarn(DrawAdLoader.getSimpleName(this.loader) + "___playError", this.loadAd);
    }

    @Override
    public final void onClickRetry() {
        AdUtils.logWarn(DrawAdLoader.getSimpleName(this.loader) + "___onClickRetry", this.loadAd);
    }

    @Override
    public final void playCompletion() {
        AdUtils.logWarn(DrawAdLoader.getSimpleName(this.loader) + "___playCompletion", this.loadAd);
        AdDrawListener drawListener = this.loader.getDrawListener();
        if (drawListener != null) {
            drawListener.onVideoCompleted();
        }
    }

    @Override
    public final void playPause() {
        AdUtils.logWarn(DrawAdLoader.getSimpleName(this.loader) + "___playPause", this.loadAd);
        AdDrawListener drawListener = this.loader.getDrawListener();
        if (drawListener != null) {
            drawListener.onVideoPause();
        }
    }

    @Override
    public final void pauseBtnClick() {
        // The button click itself is not forwarded; the listener learns of a pause only through
        // playPause.
        AdUtils.logWarn(DrawAdLoader.getSimpleName(this.loader) + "___pauseBtnClick", this.loadAd);
    }

    @Override
    public final void playResume() {
        AdUtils.logWarn(DrawAdLoader.getSimpleName(this.loader) + "___playResume", this.loadAd);
        AdDrawListener drawListener = this.loader.getDrawListener();
        if (drawListener != null) {
            drawListener.onVideoResume();
        }
    }
}
