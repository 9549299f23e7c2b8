/*
 * Logs the video lifecycle events of a native express ad as warnings. Each warning is tagged with
 * the feed loader's simple name plus the event name and is tied to the loader's current LoadAd. No
 * event is forwarded to an app-facing listener, so these callbacks only produce log output. No
 * handler uses its view argument.
 */
package unnamed;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

public final class GdtNativeMediaListener implements NativeExpressMediaListener {
    /**
     * Read on each event, so the log uses whatever LoadAd the loader holds at that moment rather
     * than one captured at construction.
     */
    final GdtFeedAd loader;

    public GdtNativeMediaListener(GdtFeedAd loader) {
        this.loader = loader;
    }

    @Override  // 原生广告单个视频广告素材预加载完成回调
    public final void onVideoCached(NativeExpressADView view) {
        // Every other handler follows this same pattern, and only the event suffix changes.
        AdUtils.logWarn(GdtFeedAd.getSimpleName(loader) + "___onVideoCached", loader.getAdLoad());
    }

    @Override  // 原生广告视频广告素材播放完成回调
    public final void onVideoComplete(NativeExpressADView view) {
        AdUtils.logWarn(GdtFeedAd.getSimpleName(loader) + "___onVideoComplete", loader.getAdLoad());
    }

    @Override  // 原生广告渲染过程中视频广告素材异常错误回调
    public final void onVideoError(NativeExpressADView view, AdError adError) {
        // A null adError prints both parts as the text null, for example
        // tag___onVideoError___errorCode=null___errorMsg=null.
        AdUtils.logWarn(GdtFeedAd.getSimpleName(loader)
                + "___onVideoError___errorCode="
                + (adError != null ? adError.getErrorCode() : null)
                + "___errorMsg="
                + (adError != null ? adError.getErrorMsg() : null), loader.getAdLoad());
    }

    @Override  // 原生广告视频广告素材初始化完成回调
    public final void onVideoInit(NativeExpressADView view) {
        AdUtils.logWarn(GdtFeedAd.getSimpleName(loader) + "___onVideoInit", loader.getAdLoad());
    }

    @Override  // 原生广告视频广告loading回调
    public final void onVideoLoading(NativeExpressADView view) {
        AdUtils.logWarn(GdtFeedAd.getSimpleName(loader) + "___onVideoLoading", loader.getAdLoad());
    }

    @Override  // 视频页面关闭回调
    public final void onVideoPageClose(NativeExpressADView view) {
        AdUtils.logWarn(GdtFeedAd.getSimpleName(loader) + "___onVideoPageClose", loader.getAdLoad());
    }

    @Override  // 视频页面打开回调
    public final void onVideoPageOpen(NativeExpressADView view) {
        AdUtils.logWarn(GdtFeedAd.getSimpleName(loader) + "___onVideoPageOpen", loader.getAdLoad());
    }

    @Override  // 原生广告视频素材暂停回调
    public final void onVideoPause(NativeExpressADView view) {
        AdUtils.logWarn(GdtFeedAd.getSimpleName(loader) + "___onVideoPause", loader.getAdLoad());
    }

    @Override  // 原生广告视频广告加载完成回调
    public final void onVideoReady(NativeExpressADView view, long videoDuration) {
        // The duration is appended exactly as the SDK reports it, with no unit conversion.
        AdUtils.logWarn(GdtFeedAd.getSimpleName(loader) + "___onVideoReady___videoDuration=" + videoDuration, loader.getAdLoad());
    }

    @Override  // 原生广告视频素材开始回调
    public final void onVideoStart(NativeExpressADView view) {
        AdUtils.logWarn(GdtFeedAd.getSimpleName(loader) + "___onVideoStart", loader.getAdLoad());
    }
}
