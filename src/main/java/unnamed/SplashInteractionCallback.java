/*
 * Passes Meishu splash interaction events to the splash listener of the SplashAdController reached
 * through the SplashLoadListener's controller field. Every event is logged first with the
 * controller's tag and load record. Click, close and exposure are then forwarded as onClick,
 * onAdClose and onShow when a listener is set; skip, tick and time-over are only logged.
 */
package unnamed;

import com.meishu.sdk.core.ad.splash.SplashInteractionListener;

public final class SplashInteractionCallback implements SplashInteractionListener {
    final SplashLoadListener loadListener;

    public SplashInteractionCallback(SplashLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdClicked() {
        AdUtils.logWarn(SplashAdController.getTag(this.loadListener.controller) + "___onAdClicked", this.loadListener.controller.getAdLoad());
        if (this.loadListener.controller.getSplashListener() != null) {
            this.loadListener.controller.getSplashListener().onClick();
        }
    }

    @Override
    public void onAdClosed() {
        AdUtils.logWarn(SplashAdController.getTag(this.loadListener.controller) + "___onAdClosed", this.loadListener.controller.getAdLoad());
        // Only onAdClosed forwards a close, so a skip or a time-over reaches the listener only if
        // the SDK also calls onAdClosed.
        if (this.loadListener.controller.getSplashListener() != null) {
            this.loadListener.controller.getSplashListener().onAdClose();
        }
    }

    @Override
    public void onAdExposure() {
        AdUtils.logWarn(SplashAdController.getTag(this.loadListener.controller) + "___onAdExposure", this.loadListener.controller.getAdLoad());
        // Exposure, not load, is what the caller receives as onShow.
        if (this.loadListener.controller.getSplashListener() != null) {
            this.loadListener.controller.getSplashListener().onShow();
        }
    }

    @Override
    public void onSkip() {
        AdUtils.logWarn(SplashAdController.getTag(this.loadListener.controller) + "___onSkip", this.loadListener.controller.getAdLoad());
    }

    @Override
    public void onTick(long leftMillisecond) {
        // Logs on every countdown tick, with the remaining milliseconds.
        AdUtils.logWarn(SplashAdController.getTag(this.loadListener.controller) + "___onTick__leftMillisecond=" + leftMillisecond, this.loadListener.controller.getAdLoad());
    }

    @Override
    public void onTimeOver() {
        AdUtils.logWarn(SplashAdController.getTag(this.loadListener.controller) + "___onTimeOver", this.loadListener.controller.getAdLoad());
    }
}
