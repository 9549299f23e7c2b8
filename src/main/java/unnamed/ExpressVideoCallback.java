/*
 * Logs each video event of a CSJ draw-feed express ad through AdUtils.logWarn, tagged with the
 * loader's name and its load record, and forwards five of them to the loader's draw listener when
 * one is set. Start, continue, pause and complete map one-to-one onto listener calls, and a video
 * error becomes onShowFail with both codes in its message. Retry clicks, progress updates and
 * video load are only logged.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.teltalor.sdk.loadAd.feedAd.AdDrawListener;

public final class ExpressVideoCallback implements TTNativeExpressAd.ExpressVideoAdListener {
    final CsjDrawFeedLoader loader;

    public ExpressVideoCallback(CsjDrawFeedLoader csjDrawFeedLoader) {
        this.loader = csjDrawFeedLoader;
    }

    @Override
    public void onClickRetry() {
        // A retry click is logged only; no listener call follows.
        AdUtils.logWarn(CsjDrawFeedLoader.getTagName(this.loader) + "___onClickRetry", this.loader.getAdLoad());
    }

    @Override
    public void onProgressUpdate(long current, long total) {
        // Logs on every progress update, with current and total written as received.
        AdUtils.logWarn(CsjDrawFeedLoader.getTagName(this.loader) + "___onProgressUpdate___current=" + current + "___duration=" + total, this.loader.getAdLoad());
    }

    @Override
    public void onVideoAdComplete() {
        AdUtils.logWarn(CsjDrawFeedLoader.getTagName(this.loader) + "___onVideoAdComplete", this.loader.getAdLoad());
        AdDrawListener drawListener = this.loader.getDrawListener();
        if (drawListener != null) {
            drawListener.onVideoCompleted();
        }
    }

    @Override
    public void onVideoAdContinuePlay() {
        // The SDK's continue-play event reaches the listener as onVideoResume, not as a second
        // start.
        AdUtils.logWarn(CsjDrawFeedLoader.getTagName(this.loader) + "___onVideoAdContinuePlay", this.loader.getAdLoad());
        AdDrawListener drawListener = this.loader.getDrawListener();
        if (drawListener != null) {
            drawListener.onVideoResume();
        }
    }

    @Override
    public void onVideoAdPaused() {
        AdUtils.logWarn(CsjDrawFeedLoader.getTagName(this.loader) + "___onVideoAdPaused", this.loader.getAdLoad());
        AdDrawListener drawListener = this.loader.getDrawListener();
        if (drawListener != null) {
            drawListener.onVideoPause();
        }
    }

    @Override
    public void onVideoAdStartPlay() {
        AdUtils.logWarn(CsjDrawFeedLoader.getTagName(this.loader) + "___onVideoAdStartPlay", this.loader.getAdLoad());
        AdDrawListener drawListener = this.loader.getDrawListener();
        if (drawListener != null) {
            drawListener.onVideoStart();
        }
    }

    @Override
    public void onVideoError(int code, int code2) {
        // Both SDK codes appear in the log and in the failure text, labelled errorCode and
        // extraCode; the listener receives only that string, not the numbers.
        AdUtils.logWarn(CsjDrawFeedLoader.getTagName(this.loader) + "___onVideoError___errorCode=" + code + "___extraCode=" + code2, this.loader.getAdLoad());
        AdDrawListener drawListener = this.loader.getDrawListener();
        if (drawListener != null) {
            drawListener.onShowFail("onVideoError___errorCode=" + code + "___extraCode=" + code2);
        }
    }

    @Override
    public void onVideoLoad() {
        AdUtils.logWarn(CsjDrawFeedLoader.getTagName(this.loader) + "___onVideoLoad", this.loader.getAdLoad());
    }
}
