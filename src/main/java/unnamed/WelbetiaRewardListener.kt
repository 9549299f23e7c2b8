/*
 * Receives Welbetia reward-video load results for an HxRewardVideoAd and reports them through its
 * load callback, attaching an interaction listener on success.
 */
package unnamed

import android.util.Pair
import com.welbetia.sdk.api.AdError
import com.welbetia.sdk.api.rewardvideo.HXRewardVideoAd
import com.welbetia.sdk.api.rewardvideo.HXRewardVideoAdListener
import com.teltalor.sdk.loadAd.model.LoadAd

class WelbetiaRewardListener(private val rewardAd: HxRewardVideoAd, private val loadAd: LoadAd) :
    HXRewardVideoAdListener {
    override fun onAdLoadSuccess(ad: HXRewardVideoAd?) {
        // The price is read from the wrapper's stored ad, not the ad argument, and a null ad or
        // price gives 0.
        rewardAd.ecpm = (rewardAd.mRewardVideoAd?.ecpm ?: 0).toInt()
        AdUtils.logWarn(
            rewardAd.simpleName
                    + "___onAdLoadSuccess" + (if (AdDebugConfig.isShowPrice) "___cpm=" + rewardAd.ecpm + "___" else ""), loadAd
        )
        ad?.setInteractionListener(HxRewardVideoListener(rewardAd, loadAd))
        rewardAd.mLoadCallBack.invoke(Pair.create(true, rewardAd))
    }

    override fun onAdLoadError(error: AdError?) {
        AdUtils.logWarn(rewardAd.simpleName + "___onAdLoadError___code=" + error?.code + ",message=" + error?.msg, loadAd)
        // A null error yields the code text "null" and a null message.
        rewardAd.adError = com.teltalor.sdk.loadAd.model.AdError(error?.code.toString(), error?.msg)
        rewardAd.mLoadCallBack.invoke(Pair.create(false, rewardAd))
    }


}
