/*
 * Forwards video playback events from a content page to the VideoContentCallback of a
 * KsVideoContentAd. Each event is first logged with the content item serialized by Gson. Then,
 * when a callback is set, the item is wrapped in a fresh VideoData and passed on. Start, pause,
 * resume, completion and error each go to the callback method of the same name.
 */
package unnamed;

import com.google.gson.Gson;
import com.kwad.sdk.api.KsContentPage;
import com.teltalor.sdk.loadAd.model.VideoData;

public final class KsContentVideoListener implements KsContentPage.VideoListener {

    public KsContentVideoListener(KsVideoContentAd ksVideoContentAd) {
        this.contentAd = ksVideoContentAd;
    }

    @Override
    public final void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {
        AdUtils.logWarn(contentAd.getSimpleName() + "___onVideoPlayCompleted___contentItem=" + new Gson().toJson(contentItem), null);
        // The callback is fetched on each event rather than cached, so replacing it on the ad
        // affects the events that follow. With no callback, the event is only logged.
        VideoContentCallback videoListener = contentAd.getVideoListener();
        if (videoListener != null) {
            videoListener.onVideoPlayCompleted(new VideoData(contentItem));
        }
    }

    /**
     * The error code and extra value are joined into one message, so code 3 and extra -1 give
     * 视频播放失败：code=3,extra=-1. The fixed prefix means video playback failed.
     */
    @Override
    public final void onVideoPlayError(KsContentPage.ContentItem contentItem, int errorCode, int extra) {
        AdUtils.logWarn(contentAd.getSimpleName() + "___onVideoPlayError___contentItem=" + new Gson().toJson(contentItem), null);
        VideoContentCallback videoListener = contentAd.getVideoListener();
        if (videoListener != null) {
            videoListener.onVideoPlayError(new VideoData(contentItem), "视频播放失败：" + "code=" + errorCode + ",extra=" + extra);
        }
    }

    @Override
    public final void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {
        AdUtils.logWarn(contentAd.getSimpleName() + "___onVideoPlayPaused___contentItem=" + new Gson().toJson(contentItem), null);
        VideoContentCallback videoListener = contentAd.getVideoListener();
        if (videoListener != null) {
            videoListener.onVideoPlayPaused(new VideoData(contentItem));
        }
    }

    @Override
    public final void onVideoPlayResume(KsContentPage.ContentItem contentItem) {
        AdUtils.logWarn(contentAd.getSimpleName() + "___onVideoPlayResume___contentItem=" + new Gson().toJson(contentItem), null);
        VideoContentCallback videoListener = contentAd.getVideoListener();
        if (videoListener != null) {
            videoListener.onVideoPlayResume(new VideoData(contentItem));
        }
    }

    @Override
    public final void onVideoPlayStart(KsContentPage.ContentItem contentItem) {
        AdUtils.logWarn(contentAd.getSimpleName() + "___onVideoPlayStart___contentItem=" + new Gson().toJson(contentItem), null);
        VideoContentCallback videoListener = contentAd.getVideoListener();
        if (videoListener != null) {
            videoListener.onVideoPlayStart(new VideoData(contentItem));
        }
    }

    final KsVideoContentAd contentAd;
}
