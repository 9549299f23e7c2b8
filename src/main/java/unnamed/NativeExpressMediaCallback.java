/*
 * Relays video events of a GDT native express ad view to the GdtNativeExpressLoader that created
 * this listener. Each event is logged through AdUtils.logWarn with the loader's name and load
 * record. Complete, error, pause, ready and start also reach the loader's draw listener when one
 * is set, while cache, init, loading and the opening or closing of the video page are only logged.
 * The NativeExpressADView argument is never read.
 */
package unnamed;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;
import com.teltalor.sdk.loadAd.feedAd.AdDrawListener;

public final class NativeExpressMediaCallback implements NativeExpressMediaListener {
    final GdtNativeExpressLoader loader;

    public NativeExpressMediaCallback(GdtNativeExpressLoader gdtNativeExpressLoader) {
        this.loader = gdtNativeExpressLoader;
    }

    @Override
    public void onVideoCached(NativeExpressADView nativeExpressADView) {
        AdUtils.logWarn(GdtNativeExpressLoader.getSimpleName(this.loader) + "___onVideoCached", this.loader.getAdLoad());
    }

    @Override
    public void onVideoComplete(NativeExpressADView nativeExpressADView) {
        AdUtils.logWarn(GdtNativeExpressLoader.getSimpleName(this.loader) + "___onVideoComplete", this.loader.getAdLoad());
        AdDrawListener drawListener = this.loader.getDrawListener();
        if (drawListener != null) {
            drawListener.onVideoCompleted();
        }
    }

    @Override
    public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
        // adError may be null: the code and message then show as null in both texts instead of
        // throwing, and the code is boxed so that it can be null.
        AdUtils.logWarn(GdtNativeExpressLoader.getSimpleName(this.loader) + "___onVideoError___errorCode=" + (adError != null ? Integer.valueOf(adError.getErrorCode()) : null) + "___errorMsg=" + (adError != null ? adError.getErrorMsg() : null), this.loader.getAdLoad());
        AdDrawListener drawListener = this.loader.getDrawListener();
        if (drawListener != null) {
            drawListener.onShowFail("onVideoError___errorCode=" + (adError != null ? Integer.valueOf(adError.getErrorCode()) : null) + "___errorMsg=" + (adError != null ? adError.getErrorMsg() : null));
        }
    }

    @Override
    public void onVideoInit(NativeExpressADView nativeExpressADView) {
        AdUtils.logWarn(GdtNativeExpressLoader.getSimpleName(this.loader) + "___onVideoInit", this.loader.getAdLoad());
    }

    @Override
    public void onVideoLoading(NativeExpressADView nativeExpressADView) {
        AdUtils.logWarn(GdtNativeExpressLoader.getSimpleName(this.loader) + "___onVideoLoading", this.loader.getAdLoad());
    }

    @Override
    public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
        // Opening or closing the video page is logged only and changes nothing for the listener.
        AdUtils.logWarn(GdtNativeExpressLoader.getSimpleName(this.loader) + "___onVideoPageClose", this.loader.getAdLoad());
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
        AdUtils.logWarn(GdtNativeExpressLoader.getSimpleName(this.loader) + "___onVideoPageOpen", this.loader.getAdLoad());
    }

    @Override
    public void onVideoPause(NativeExpressADView nativeExpressADView) {
        AdUtils.logWarn(GdtNativeExpressLoader.getSimpleName(this.loader) + "___onVideoPause", this.loader.getAdLoad());
        AdDrawListener drawListener = this.loader.getDrawListener();
        if (drawListener != null) {
            drawListener.onVideoPause();
        }
    }

    @Override
    public void onVideoReady(NativeExpressADView nativeExpressADView, long videoDuration) {
        // Readiness, not start, triggers onVideoStart; videoDuration goes only into the log.
        AdUtils.logWarn(GdtNativeExpressLoader.getSimpleName(this.loader) + "___onVideoReady___videoDuration=" + videoDuration, this.loader.getAdLoad());
        AdDrawListener drawListener = this.loader.getDrawListener();
        if (drawListener != null) {
            drawListener.onVideoStart();
        }
    }

    @Override
    public void onVideoStart(NativeExpressADView nativeExpressADView) {
        // The SDK's start event reaches the listener as onVideoResume, so a start after readiness
        // is seen as a resume.
        AdUtils.logWarn(GdtNativeExpressLoader.getSimpleName(this.loader) + "___onVideoStart", this.loader.getAdLoad());
        AdDrawListener drawListener = this.loader.getDrawListener();
        if (drawListener != null) {
            drawListener.onVideoResume();
        }
    }
}
