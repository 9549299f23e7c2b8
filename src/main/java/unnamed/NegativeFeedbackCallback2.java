/*
 * Logs that a negative-feedback complaint succeeded, tagged with the feed loader's simple name and
 * LoadAd, and notifies nothing else.
 */
package unnamed;

import com.qq.e.comm.listeners.NegativeFeedbackListener;

public final class NegativeFeedbackCallback2 implements NegativeFeedbackListener {  // 负反馈回调
    final GdtFeedAd loader;

    public NegativeFeedbackCallback2(GdtFeedAd loader) {
        this.loader = loader;
    }

    @Override
    public final void onComplainSuccess() {
        AdUtils.logWarn(GdtFeedAd.getSimpleName(loader) + "___onComplainSuccess", loader.getAdLoad());
    }
}
