/*
 * Forwards draw-video playback events for an AllianceDrawAd to its AdDrawListener, logging each
 * with the ad's simple name and the LoadAd it was built with. Start, pause and completion map to
 * the matching video calls, while a video error is reported as onShowFail.
 */
package unnamed;

import com.seldenix.ssp.ad.api.draw.SADrawAdVideoListener;
import com.teltalor.sdk.loadAd.feedAd.AdDrawListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class SaDrawVideoListener implements SADrawAdVideoListener {


    public SaDrawVideoListener(AllianceDrawAd allianceDrawAd, LoadAd adLoad) {
        this.drawAd = allianceDrawAd;
        this.loadAd = adLoad;
    }

    @Override
    public final void onVideoComplete() {
        AdUtils.logWarn(AllianceDrawAd.getSimpleName(drawAd) + "___onVideoComplete", loadAd);
        AdDrawListener drawListener = drawAd.getDrawListener();
        if (drawListener != null) {
            drawListener.onVideoCompleted();
        }
    }

    @Override
    public final void onVideoError(int code, String extra) {
        // The error text sent to the listener matches the logged suffix, so code 2 with extra
        // timeout gives ___onVideoError___code=2,msg=timeout.
        AdUtils.logWarn(AllianceDrawAd.getSimpleName(drawAd) + "___onVideoError___code=" + code + ",msg=" + extra, loadAd);
        AdDrawListener drawListener = drawAd.getDrawListener();
        if (drawListener != null) {
            drawListener.onShowFail("___onVideoError___code=" + code + ",msg=" + extra);
        }
    }

    /**
     * Load is only logged and never reaches the draw listener.
     */
    @Override
    public final void onVideoLoad() {
        AdUtils.logWarn(AllianceDrawAd.getSimpleName(drawAd) + "___onVideoLoad", loadAd);
    }

    @Override
    public final void onVideoPause() {
        AdUtils.logWarn(AllianceDrawAd.getSimpleName(drawAd) + "___onVideoPause", loadAd);
        AdDrawListener drawListener = drawAd.getDrawListener();
        if (drawListener != null) {
            drawListener.onVideoPause();
        }
    }

    /**
     * Progress is only logged, once per update, with the current position and duration exactly as
     * the SDK gives them.
     */
    @Override
    public final void onVideoProgressChange(long current, long duration) {
        AdUtils.logWarn(AllianceDrawAd.getSimpleName(drawAd) + "___onVideoProgressChange___current=" + current + ",duration=" + duration, loadAd);
    }

    @Override
    public final void onVideoStartPlay() {
        AdUtils.logWarn(AllianceDrawAd.getSimpleName(drawAd) + "___onVideoStartPlay", loadAd);
        AdDrawListener drawListener = drawAd.getDrawListener();
        if (drawListener != null) {
            drawListener.onVideoStart();
        }
    }

    final LoadAd loadAd;

    final AllianceDrawAd drawAd;
}
