/*
 * Forwards draw video ad interaction and playback events to the AdDrawListener held by the loader.
 * Each handler logs a warning with the loader's simple name and its current LoadAd. It then reads
 * the listener afresh and calls it only when it is non-null. Click, show, play start, pause,
 * resume and end map to onClick, onShow, onVideoStart, onVideoPause, onVideoResume and
 * onVideoCompleted.
 */
package unnamed;

import com.kwad.sdk.api.KsDrawAd;
import com.teltalor.sdk.loadAd.feedAd.AdDrawListener;

public final class KsDrawInteractionListener implements KsDrawAd.AdInteractionListener {  // 信息流视频广告交互监听器
    /**
     * Source of the log tag, the LoadAd and the app listener, so it must be non-null or every
     * handler throws.
     */
    final KsDrawAdLoader loader;

    public KsDrawInteractionListener(KsDrawAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onAdClicked() {  // 信息流广告点击时调用
        // The log suffix is spelled ___onADClick, unlike the SDK method name, so searches of log
        // output must use this spelling.
        AdUtils.logWarn(loader.getSimpleName() + "___onADClick", loader.getAdLoad());

        AdDrawListener listener = loader.getDrawListener();
        if (listener != null) {
            listener.onClick();
        }
    }

    @Override
    public final void onAdShow() {  // 信息流广告展示时调用
        AdUtils.logWarn(loader.getSimpleName() + "___onAdShow", loader.getAdLoad());

        AdDrawListener listener = loader.getDrawListener();
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override
    public final void onVideoPlayEnd() {  // 信息流广告视频播放完成时调用
        AdUtils.logWarn(loader.getSimpleName() + "___onVideoPlayEnd", loader.getAdLoad());

        AdDrawListener listener = loader.getDrawListener();
        if (listener != null) {
            listener.onVideoCompleted();
        }
    }


    @Override
    public final void onVideoPlayError() {  // 信息流广告视频播放错误时调用
        // The SDK gives no error detail here, so the fixed text onVideoPlayError is sent as the
        // failure message.
        AdUtils.logWarn(loader.getSimpleName() + "___onVideoPlayError", loader.getAdLoad());

        AdDrawListener listener = loader.getDrawListener();
        if (listener != null) {
            listener.onShowFail("onVideoPlayError");
        }
    }

    @Override
    public final void onVideoPlayPause() {  // 信息流广告暂停播放时调用
        AdUtils.logWarn(loader.getSimpleName() + "___onVideoPlayPause", loader.getAdLoad());

        AdDrawListener listener = loader.getDrawListener();
        if (listener != null) {
            listener.onVideoPause();
        }
    }

    @Override
    public final void onVideoPlayResume() {  // 信息流广告恢复播放时调用
        AdUtils.logWarn(loader.getSimpleName() + "___onVideoPlayResume", loader.getAdLoad());

        AdDrawListener listener = loader.getDrawListener();
        if (listener != null) {
            listener.onVideoResume();
        }
    }

    @Override
    public final void onVideoPlayStart() {  // 信息流广告开始播放时调用
        AdUtils.logWarn(loader.getSimpleName() + "___onVideoPlayStart", loader.getAdLoad());

        AdDrawListener listener = loader.getDrawListener();
        if (listener != null) {
            listener.onVideoStart();
        }
    }
}
