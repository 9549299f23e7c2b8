/*
 * Listens to one native ad from a batch, forwarding close, click and display to the loader's feed
 * listener with the view the SDK passes in. Each render outcome adds exactly one NativeAdView to
 * the loader's shared list and then hands the whole batch back through onAdListReceived. A render
 * failure adds an empty NativeAdView. A successful render adds one holding the ad's native view
 * and its price. The loader can therefore see a list that grows by one as each ad in the batch
 * finishes rendering.
 */
package unnamed;

import android.view.View;

import com.jalnotra.open.NativeAd;
import com.jalnotra.open.interfaces.AdNativeInteractionListener;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.model.NativeAdView;

import java.util.ArrayList;

public final class NativeAdInteractionListener implements AdNativeInteractionListener {
    final NativeFeedLoader loader;
    final LoadAd $loadAd;
    final NativeAd nativeAd;
    /**
     * The full batch this ad came from; it is passed back unchanged after each render so the
     * loader works on the whole set.
     */
    final ArrayList<NativeAd> nativeAdList;

    public NativeAdInteractionListener(NativeFeedLoader loader, LoadAd loadAd, NativeAd nativeAd, ArrayList<NativeAd> nativeAdList) {
        this.loader = loader;
        this.$loadAd = loadAd;
        this.nativeAd = nativeAd;
        this.nativeAdList = nativeAdList;
    }

    @Override
    public final void onAdClosed(View view) {
        AdUtils.logWarn(this.loader.getSimpleName() + "___onAdClosed", this.$loadAd);
        AdFeedListener it = this.loader.getFeedListener();
        if (it != null) {
            it.onAdClose(view);
        }
    }

    @Override
    public final void onNativeViewClicked(View view) {
        AdUtils.logWarn(this.loader.getSimpleName() + "___onNativeViewClicked", this.$loadAd);
        AdFeedListener it = this.loader.getFeedListener();
        if (it != null) {
            it.onClick(view);
        }
    }

    @Override
    public final void onNativeViewDisplayed(View view) {
        AdUtils.logWarn(this.loader.getSimpleName() + "___onNativeViewDisplayed", this.$loadAd);
        AdFeedListener it = this.loader.getFeedListener();
        if (it != null) {
            it.onADShow(view);
        }
    }

    @Override
    public final void onNativeViewRenderFailed(String str) {
        AdUtils.logWarn(this.loader.getSimpleName() + "___onNativeViewRenderFailed___error=" + str, this.$loadAd);
        // An empty entry still counts as one finished render.
        this.loader.getNativeAdViews().add(new NativeAdView());
        this.loader.onAdListReceived(this.nativeAdList);
    }

    @Override
    public final void onNativeViewRendered(View view) {
        AdUtils.logWarn(this.loader.getSimpleName() + "___onNativeViewRendered", this.$loadAd);
        // The price is narrowed to int, so 2500 stays 2500 while values beyond the int range wrap.
        this.loader.getNativeAdViews().add(new NativeAdView(this.nativeAd.getNativeView(), Integer.valueOf((int) this.nativeAd.getPrice())));
        this.loader.onAdListReceived(this.nativeAdList);
    }
}
