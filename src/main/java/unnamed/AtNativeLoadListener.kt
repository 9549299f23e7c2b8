/*
 * Passes native-ad load events on to a feed ad. A successful load takes the ad out of its loader,
 * swaps it in and renders it, and a failure records the error. Both report through the feed ad's
 * load callback as a (success, ad) pair.
 */
package unnamed

import android.util.Pair
import com.anythink.core.api.ATShowConfig
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.NativeAd
import com.teltalor.sdk.loadAd.model.LoadAd

class AtNativeLoadListener(
    private val toponFeedAd: ToponFeedAd,
    private val loadAd: LoadAd
) : ATNativeNetworkListener {
    override fun onNativeAdLoaded() {
        AdUtils.logWarn(
            "${toponFeedAd.simpleName}___onNativeAdLoaded",
            loadAd
        )
        val showConfig = ATShowConfig.Builder().scenarioId("native_ad_show_1")
            .showCustomExt("native_ad_show_custom_ext").build()
        val ad: NativeAd? = toponFeedAd.mATNative?.getNativeAd(showConfig)
        // When getNativeAd returns null, no callback is invoked on this path.
        if (ad != null) {
            // Destroys the previously held native ad before it is replaced and rendered.
            toponFeedAd.mNativeAd?.destory()
            toponFeedAd.mNativeAd = ad
            toponFeedAd.renderAd()
            toponFeedAd.getLoadCallBack()?.invoke(Pair.create(true, toponFeedAd))
        }
    }

    override fun onNativeAdLoadFail(adError: AdError?) {
        AdUtils.logWarn(
            "${toponFeedAd.simpleName}___onNativeAdLoadFail___code=${adError?.code},msg=${adError?.desc}",
            loadAd
        )
        // A null error yields the code string "null", since a null in a string template prints as
        // "null".
        toponFeedAd.adError =
            com.teltalor.sdk.loadAd.model.AdError(
                "${adError?.code}",
                adError?.desc
            )
        toponFeedAd.getLoadCallBack()?.invoke(Pair.create(false, toponFeedAd))
    }
}
