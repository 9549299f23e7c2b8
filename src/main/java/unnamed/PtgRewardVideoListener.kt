/*
 * Forwards a reward-video SDK's load outcome to RewardVideoAdLoader2. An error reports false. A
 * loaded ad is stored, its Long ecpm is narrowed to Int, it is given a PtgRewardVideoForwarder for
 * interaction events, and true is reported. onRewardVideoCached is empty, so the callback fires at
 * load time rather than after caching.
 */
package unnamed

import android.util.Pair
import com.teltalor.sdk.loadAd.model.LoadAd
import com.tuoxin.adsdk.lib.interf.PtgRewardVideoAd
import com.tuoxin.adsdk.lib.model.AdError
import com.tuoxin.adsdk.lib.provider.PtgAdNative

class PtgRewardVideoListener(private val loader: RewardVideoAdLoader2, private val loadAd: LoadAd) : PtgAdNative.RewardVideoAdListener {
    override fun onError(error: AdError?) {
        AdUtils.logWarn("${loader.simpleName}___onError___code=${error?.errorCode},message=${error?.message}", loadAd)
        loader.loadCallBack?.invoke(Pair.create(false, loader))
    }


    override fun onRewardVideoCached(ptgRewardVideoAd: PtgRewardVideoAd?) {

    }

    override fun onRewardVideoAdLoad(ptgRewardVideoAd: PtgRewardVideoAd?) {
        loader.ptgRewardVideoAd = ptgRewardVideoAd
        // A null ad gives 0, and toInt keeps only the low 32 bits of the Long price.
        loader.ecpm = (loader.ptgRewardVideoAd?.ecpm ?: 0L).toInt()
        AdUtils.logWarn("${loader.simpleName}___onRewardVideoAdLoad${if (AdDebugConfig.isShowPrice()) "___cpm=${loader.ecpm}___" else ""}", loadAd)
        loader.ptgRewardVideoAd?.setRewardAdInteractionListener(PtgRewardVideoForwarder(loader, loadAd))

        loader.loadCallBack?.invoke(Pair.create(true, loader))
    }

}
