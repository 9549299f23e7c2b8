/*
 * On an error or an empty list, the listener sets adError on the FeedAdLoader and invokes
 * loadCallBack with false. On a non-empty list, it replaces the loader's ad lists, records each
 * ad's view and price, and attaches a MilavexNativeListener to ads that have a feed view.
 * Reporting success is then left to FeedAdLoader.checkLoadedAds.
 */
package unnamed

import android.util.Pair
import com.milavex.sdk.api.AdError
import com.milavex.sdk.api.NativeAdData
import com.milavex.sdk.api.NativeAdLoadListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView

/**
 * Turns MilaVex native load results into FeedAdLoader state and its load callback.
 */
class MilaVexLoadListener : NativeAdLoadListener {
    private var feedAdLoader: FeedAdLoader
    private var loadAd: LoadAd

    constructor(feedAdLoader: FeedAdLoader, loadAd: LoadAd) {
        this.feedAdLoader = feedAdLoader
        this.loadAd = loadAd
    }

    override fun onAdError(error: AdError?) {
        AdUtils.logWarn("${feedAdLoader.simpleName}___onAdError__code=${error?.errorCode}__msg=${error?.message}", loadAd)
        // A null error gives the code string "null", because toString on a null receiver returns
        // that text.
        feedAdLoader.adError = com.teltalor.sdk.loadAd.model.AdError(error?.errorCode.toString(), error?.message)
        feedAdLoader.loadCallBack?.let { it1 -> it1.invoke(Pair.create(false, feedAdLoader)) }
    }

    override fun onAdLoad(list: MutableList<NativeAdData>?) {
        AdUtils.logWarn("${feedAdLoader.simpleName}___onAdLoad___adCount=" + list?.size, loadAd)
        if (list?.isNotEmpty() == true) {
            // Both lists are cleared first so ads from an earlier load do not remain.
            feedAdLoader.nativeAdViews.clear()
            feedAdLoader.adNativeList.clear()
            feedAdLoader.adNativeList.addAll(list)
            list.forEach {
                // ecpm takes the price of the ad itself and does not add up across ads or loads.
                feedAdLoader.ecpm = it.price
                if (it.feedView != null) {
                    it.setNativeAdEventListener(MilavexNativeListener(feedAdLoader, loadAd, it))
                }
                // Every ad gets a NativeAdView, even when feedView is null, so nativeAdViews
                // matches the list's size.
                feedAdLoader.nativeAdViews.add(NativeAdView(it.feedView, it.price))
            }
            FeedAdLoader.checkLoadedAds(feedAdLoader, list)//父级处理回调
        } else {
            val error = ErrorCodeEnum.get(30004)
            feedAdLoader.adError = com.teltalor.sdk.loadAd.model.AdError(error?.code.toString(), "onFeedAdLoad___${error?.content}")
            AdUtils.logWarn("${feedAdLoader.simpleName}___onFeedAdLoad___暂无广告填充", loadAd)
            feedAdLoader.loadCallBack?.let { it1 -> it1.invoke(Pair.create(false, feedAdLoader)) }
        }
    }

}
