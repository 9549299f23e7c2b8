/*
 * Turns the video playback events of a draw-style native ad into host draw-listener calls, logging
 * every event with the loader's name and the load request. Start, pause, resume, completion and
 * play errors are forwarded to the listener the loader holds at that moment. Progress, load and
 * coded video errors are only logged. A null listener leaves only the log entry.
 */
package unnamed;

import cn.vlion.ad.inland.base.natives.VlionNativesAdVideoListener;

import com.teltalor.sdk.loadAd.feedAd.AdDrawListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class DrawVideoListener implements VlionNativesAdVideoListener {
    final VlionDrawAdLoader loader;
    final LoadAd $loadAd;

    public DrawVideoListener(VlionDrawAdLoader loader, LoadAd loadAd) {
        this.loader = loader;
        this.$loadAd = loadAd;
    }

    /**
     * A play error reaches the host as a show failure, for example
     * "onAdVideoPlayError___error=timeout" when str is "timeout".
     */
    public final void onAdVideoPlayError(String str) {
        AdUtils.logWarn(VlionDrawAdLoader.getSimpleName(this.loader) + "___onAdVideoPlayError___error=" + str, this.$loadAd);
        AdDrawListener it = this.loader.getDrawListener();
        if (it != null) {
            it.onShowFail("onAdVideoPlayError___error=" + str);
        }
    }

    /**
     * Logged only, such as "current=3,total=15"; progress is never passed to the host.
     */
    public final void onProgressUpdate(int i, int i1) {
        AdUtils.logWarn(VlionDrawAdLoader.getSimpleName(this.loader) + "___onProgressUpdate___current=" + i + ",total=" + i1, this.$loadAd);
    }

    public final void onVideoAdComplete() {
        AdUtils.logWarn(VlionDrawAdLoader.getSimpleName(this.loader) + "___onVideoAdComplete", this.$loadAd);
        AdDrawListener it = this.loader.getDrawListener();
        if (it != null) {
            it.onVideoCompleted();
        }
    }

    public final void onVideoAdContinuePlay() {
        AdUtils.logWarn(VlionDrawAdLoader.getSimpleName(this.loader) + "___onVideoAdContinuePlay", this.$loadAd);
        AdDrawListener it = this.loader.getDrawListener();
        if (it != null) {
            it.onVideoResume();
        }
    }

    public final void onVideoAdPaused() {
        AdUtils.logWarn(VlionDrawAdLoader.getSimpleName(this.loader) + "___onVideoAdPaused", this.$loadAd);
        AdDrawListener it = this.loader.getDrawListener();
        if (it != null) {
            it.onVideoPause();
        }
    }

    public final void onVideoAdStartPlay() {
        AdUtils.logWarn(VlionDrawAdLoader.getSimpleName(this.loader) + "___onVideoAdStartPlay", this.$loadAd);
        AdDrawListener it = this.loader.getDrawListener();
        if (it != null) {
            it.onVideoStart();
        }
    }

    /**
     * Unlike onAdVideoPlayError, this coded error is logged but not reported to the host as a show
     * failure.
     */
    public final void onVideoError(int i, int i1) {
        AdUtils.logWarn(VlionDrawAdLoader.getSimpleName(this.loader) + "___onVideoError___code=" + i + ",extraCode=" + i1, this.$loadAd);
    }

    /**
     * The video finishing loading is not an event the host draw listener is told about.
     */
    public final void onVideoLoad() {
        AdUtils.logWarn(VlionDrawAdLoader.getSimpleName(this.loader) + "___onVideoLoad", this.$loadAd);
    }
}
