/*
 * Logs the show and click events of Kuaishou inner ads for a KsRewardVideoAdapter, tagged with the
 * adapter's simpleName and adLoad, and changes no state.
 */
package unnamed

import com.kwad.sdk.api.KsInnerAd

class KsInnerAdListener(private val adapter: KsRewardVideoAdapter): KsInnerAd.KsInnerAdInteractionListener {

    override fun onAdShow(ksInnerAd: KsInnerAd) {
        AdUtils.logWarn("${adapter.simpleName}___内部广告曝光___onAdShow___type=${ksInnerAd.type}", adapter.adLoad)
    }

    override fun onAdClicked(ksInnerAd: KsInnerAd) {
        AdUtils.logWarn("${adapter.simpleName}___内部广告点击___onAdClicked", adapter.adLoad)
    }

}
