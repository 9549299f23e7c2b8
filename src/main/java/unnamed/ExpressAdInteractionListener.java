/*
 * Adapts the interaction and render callbacks of one express native ad to the wrapper's feed
 * listener and to its rendered-view list. Click, close, exposure and exposure failure are logged
 * and forwarded with the ad's express view. Each render outcome, success or failure, appends
 * exactly one NativeAdView to the wrapper's shared list and then calls handleNativeAdReceived with
 * the wrapper's ad list. The wrapper can therefore count one entry per ad whose render has
 * finished. A failed render adds an entry with a null view and a null price.
 */
package unnamed;

import android.view.View;

import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.model.NativeAdView;
import com.ubix.ssp.open.AdError;
import com.ubix.ssp.open.nativee.express.NativeExpressAd;
import com.ubix.ssp.open.nativee.express.UBiXNativeExpressInteractionListener;

public final class ExpressAdInteractionListener implements UBiXNativeExpressInteractionListener {
    final NativeExpressAdWrapper2 wrapper;
    final LoadAd $loadAd;
    final NativeExpressAd nativeExpressAd;

    public ExpressAdInteractionListener(NativeExpressAdWrapper2 wrapper, LoadAd loadAd, NativeExpressAd nativeExpressAd) {
        this.wrapper = wrapper;
        this.$loadAd = loadAd;
        this.nativeExpressAd = nativeExpressAd;
    }

    @Override
    public final void onAdClicked(View view) {
        AdUtils.logWarn(NativeExpressAdWrapper2.getSimpleName(this.wrapper) + "___onAdClicked", this.$loadAd);
        AdFeedListener it = this.wrapper.getFeedListener();
        if (it != null) {
            // The host receives the ad's express view from the SDK object, not the view argument
            // passed to this callback.
            it.onClick(this.nativeExpressAd.getNativeExpressView());
        }
    }

    @Override
    public final void onAdClosed() {
        AdUtils.logWarn(NativeExpressAdWrapper2.getSimpleName(this.wrapper) + "___onAdClosed", this.$loadAd);
        AdFeedListener it = this.wrapper.getFeedListener();
        if (it != null) {
            it.onAdClose(this.nativeExpressAd.getNativeExpressView());
        }
    }

    @Override
    public final void onAdExposeFailed(AdError adError) {
        // Both code and message are null-guarded, so a null adError gives "code=null,msg=null" in
        // the log and in the failure text.
        AdUtils.logWarn(NativeExpressAdWrapper2.getSimpleName(this.wrapper) + "___onAdExposeFailed___code=" + (adError != null ? Integer.valueOf(adError.getErrorCode()) : null) + ",msg=" + (adError != null ? adError.getErrorMessage() : null), this.$loadAd);
        AdFeedListener it = this.wrapper.getFeedListener();
        if (it != null) {
            it.onShowFail("onAdExposeFailed___code=" + (adError != null ? Integer.valueOf(adError.getErrorCode()) : null) + ",msg=" + (adError != null ? adError.getErrorMessage() : null));
        }
    }

    @Override
    public final void onAdExposed() {
        AdUtils.logWarn(NativeExpressAdWrapper2.getSimpleName(this.wrapper) + "___onAdExposed", this.$loadAd);
        AdFeedListener it = this.wrapper.getFeedListener();
        if (it != null) {
            it.onADShow(this.nativeExpressAd.getNativeExpressView());
        }
    }

    @Override
    public final void onAdRenderFailed(AdError adError) {
        // The placeholder with a null view and a null price still takes one slot, so the list
        // grows on a failure just as it does on success.
        this.wrapper.getNativeAdViews().add(new NativeAdView(null, null));
        NativeExpressAdWrapper2 nativeExpressAdWrapper2 = this.wrapper;
        // Runs after the append so the wrapper sees the list that includes this ad's entry.
        NativeExpressAdWrapper2.handleNativeAdReceived(nativeExpressAdWrapper2, NativeExpressAdWrapper2.getAdNativeList(nativeExpressAdWrapper2));
    }

    @Override
    public final void onAdRenderSucceed(View view) {
        NativeExpressAd nativeExpressAd = this.nativeExpressAd;
        // The long price is narrowed to int: 1500L becomes 1500, values outside the int range
        // wrap, and a null ad gives 0.
        this.wrapper.getNativeAdViews().add(new NativeAdView(view, Integer.valueOf((int) (nativeExpressAd != null ? nativeExpressAd.getPrice() : 0L))));
        NativeExpressAdWrapper2 nativeExpressAdWrapper2 = this.wrapper;
        NativeExpressAdWrapper2.handleNativeAdReceived(nativeExpressAdWrapper2, NativeExpressAdWrapper2.getAdNativeList(nativeExpressAdWrapper2));
    }
}
