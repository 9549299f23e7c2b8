/*
 * Turns a reward-video load result into the adapter's state and one load callback. An error, or a
 * null or empty list, sets adapter.adError and reports false. Otherwise the first ad is kept,
 * given inner and reward interaction listeners, and its ecpm is copied to the adapter before true
 * is reported. onRewardVideoAdLoad does nothing, so onRewardVideoResult is the only success path.
 */
package unnamed

import android.util.Pair
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsRewardVideoAd
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class KsRewardVideoLoadListener(
    private val adapter: KsRewardVideoAdapter,
    private val loadAd: LoadAd,
) : KsLoadManager.RewardVideoAdListener {
    override fun onError(code: Int, msg: String?) {
        AdUtils.logWarn("${adapter.simpleName}___onError__code=${code}__msg=${msg}", loadAd)
        adapter.adError = AdError(code.toString(), msg)
        adapter.loadCallBack?.invoke(Pair.create(false, adapter))
    }


    override fun onRewardVideoResult(rewardVideoAdList: MutableList<KsRewardVideoAd>?) {
        if (rewardVideoAdList.isNullOrEmpty()) {
            // An empty result carries no SDK error, so one is built from the ErrorCodeEnum entry.
            // If the entry is missing, the safe call makes the code the string "null".
            val errorCode = ErrorCodeEnum[30004]
            adapter.adError = AdError(
                errorCode?.code.toString(),
                "onRewardVideoAdLoad___${errorCode?.content}"
            )
            AdUtils.logWarn("${adapter.simpleName}___onRewardVideoAdLoad___暂无激励视频广告填充", loadAd)
            adapter.loadCallBack?.invoke(Pair.create(false, adapter))
        } else {
            // Only the first ad in the list is used, and any others are dropped.
            adapter.mKSRewardVideoAd = rewardVideoAdList[0]

            adapter.mKSRewardVideoAd?.setInnerAdInteractionListener(KsInnerAdListener(adapter))
            adapter.mKSRewardVideoAd?.setRewardAdInteractionListener(KsRewardForwarder(adapter))

            AdUtils.logWarn("${adapter.simpleName}___onRewardVideoAdLoad${if (AdDebugConfig.isShowPrice) "___cpm=${adapter.mKSRewardVideoAd?.ecpm ?: 0}___" else ""}", loadAd)
            adapter.ecpm = adapter.mKSRewardVideoAd?.ecpm ?: 0
            adapter.loadCallBack?.invoke(Pair.create(true, adapter))
        }
    }

    override fun onRewardVideoAdLoad(adList: MutableList<KsRewardVideoAd>?) {
    }


}
