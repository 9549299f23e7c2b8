/*
 * Drives a splash ad controller through load, render and failure. onLoadSuccess stores the SDK
 * splash ad on the controller and sets its ECPM. Readiness is reported only later, in
 * onRenderSuccess, which attaches the interaction callback and passes Pair(true, controller) to
 * the load callback. onLoadFail records an AdError on the controller and passes Pair(false,
 * controller). onAdFail goes to the splash listener's onShowFail instead of the load callback.
 */
package unnamed;

import android.util.Pair;

import com.meishu.sdk.core.ad.splash.ISplashAd;
import com.meishu.sdk.core.ad.splash.SplashAdLoadListener;
import com.meishu.sdk.core.utils.AdError;

public final class SplashLoadListener implements SplashAdLoadListener {
    final SplashAdController controller;

    public SplashLoadListener(SplashAdController controller) {
        this.controller = controller;
    }

    @Override
    public final void onAdFail(Object adObject, AdError adError, int i) {
        ISplashAd ad = (ISplashAd) adObject;
        // A missing error prints an empty code and message, for example
        // tag___onAdFail___code=,msg=, and the same text is sent to onShowFail.
        AdUtils.logWarn(SplashAdController.getTag(controller)
                + "___onAdFail___code="
                + (adError != null ? Integer.valueOf(adError.getCode()) : "")
                + ",msg="
                + (adError != null ? adError.getMessage() : ""), controller.getAdLoad());

        if (controller.getSplashListener() != null) {
            controller.getSplashListener().onShowFail(SplashAdController.getTag(controller) + "___onAdFail___code="
                    + (adError != null ? Integer.valueOf(adError.getCode()) : "")
                    + ",msg="
                    + (adError != null ? adError.getMessage() : ""));
        }
    }

    @Override
    public final void onLoadFail(AdError adError) {
        AdUtils.logWarn(SplashAdController.getTag(this.controller) + "___onLoadFail___code="
                + (adError != null ? Integer.valueOf(adError.getCode()) : "")
                + ",msg="
                + (adError != null ? adError.getMessage() : ""), this.controller.getAdLoad());

        // The code becomes a string, so code 1001 with message timeout is recorded as
        // AdError("1001", "timeout"). A null error gives empty strings for both.
        String code = "";
        if (adError != null) {
            code = String.valueOf(adError.getCode());
        }

        String message = "";
        if (adError != null) {
            message = adError.getMessage();
        }
        this.controller.adError(new com.teltalor.sdk.loadAd.model.AdError(code, message));

        if (SplashAdController.getLoadCallBack(this.controller) != null) {
            AdLoadCallback callback = SplashAdController.getLoadCallBack(this.controller);
            // The load callback must be a PairCallbackAdapter, or this cast throws
            // ClassCastException.
            Pair pair = Pair.create(Boolean.FALSE, this.controller);
            ((PairCallbackAdapter) callback).onResult(pair);
        }
    }

    @Override
    public final void onLoadSuccess(Object adObject) {
        ISplashAd splashAd = (ISplashAd) adObject;
        AdUtils.logWarn(SplashAdController.getTag(this.controller) + "___onLoadSuccess", this.controller.getAdLoad());
        SplashAdController.setSplashAd(this.controller, splashAd);

        // ECPM is the ad data's price, or 0 when the ad or its data is null.
        this.controller.setEcpm(SplashAdController.getSplashAd(this.controller) != null && SplashAdController.getSplashAd(this.controller).getData() != null ? SplashAdController.getSplashAd(this.controller).getData().getPrice() : 0);
    }

    @Override
    public final void onRenderSuccess(Object adObject) {
        ISplashAd splashAd = (ISplashAd) adObject;
        AdUtils.logWarn(SplashAdController.getTag(this.controller) + "___onRenderSuccess", this.controller.getAdLoad());
        // Relies on onLoadSuccess having stored the ad first. The interaction callback is attached
        // before success is reported.
        SplashAdController.getSplashAd(this.controller).setInteractionListener(new SplashInteractionCallback(this));

        if (SplashAdController.getLoadCallBack(this.controller) != null) {
            AdLoadCallback callback = SplashAdController.getLoadCallBack(this.controller);
            Pair pair = Pair.create(Boolean.TRUE, this.controller);
            ((PairCallbackAdapter) callback).onResult(pair);
        }
    }
}
