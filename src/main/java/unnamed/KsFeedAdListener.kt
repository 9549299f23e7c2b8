/*
 * Handles the Kuaishou feed-ad load result for a KuaishouFeedAd. A load error or an empty list
 * records an AdError and reports false through the owner's load callback. A non-empty list
 * replaces the stored ads and starts rendering each one. Success is not reported here; each ad's
 * render goes to a KsFeedRenderListener, which also receives the full list.
 */
package unnamed

import android.util.Pair
import com.kwad.sdk.api.KsAdVideoPlayConfig
import com.kwad.sdk.api.KsFeedAd
import com.kwad.sdk.api.KsLoadManager
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

internal class KsFeedAdListener(private val feedAd: KuaishouFeedAd,
                                private val loadAd: LoadAd) :
    KsLoadManager.FeedAdListener {
    override fun onError(code: Int, message: String?) {
        AdUtils.logWarn(feedAd.simpleName + "___onError__code=" + code + "__msg=" + message, loadAd)
        feedAd.adError = AdError(code.toString(), message)
        feedAd.mLoadCallBack.invoke(Pair.create(false, feedAd))
    }

    override fun onFeedAdLoad(ads: MutableList<KsFeedAd>?) {
        AdUtils.logWarn(feedAd.simpleName + "___onFeedAdLoad___adCount=" + ads?.size, loadAd)
        // Null and empty lists are both treated as no fill, using error code 30004 from
        // ErrorCodeEnum.
        if (ads.isNullOrEmpty()) {
            feedAd.adError = AdError(
                ErrorCodeEnum.get(30004)?.code.toString(),
                "onFeedAdLoad___" + ErrorCodeEnum.get(30004)?.content
            )
            AdUtils.logWarn(feedAd.simpleName + "___onFeedAdLoad___" + "暂无广告填充", loadAd)
            feedAd.mLoadCallBack.invoke(Pair.create(false, feedAd))
            return
        }
        // Clearing before adding keeps views and ads from a previous load from mixing with this
        // one.
        feedAd.nativeAdViews.clear()
        feedAd.adList?.clear()
        feedAd.adList?.addAll(ads)
        for (ksFeedAd in ads) {
            // ecpm takes the price of the ad itself and does not add up across ads or loads.
            feedAd.ecpm = ksFeedAd.ecpm
            ksFeedAd.setVideoPlayConfig(
                KsAdVideoPlayConfig.Builder()
                    .dataFlowAutoStart(false)
                    .videoAutoPlayType(1)
                    .build()
            )
            ksFeedAd.render(KsFeedRenderListener(ksFeedAd, feedAd, loadAd, ads))
        }
    }
}
