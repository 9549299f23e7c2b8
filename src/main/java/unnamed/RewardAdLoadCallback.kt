/*
 * Receives load and render events from the Meishu reward video SDK on behalf of an
 * MsRewardVideoAdapter. Success takes two steps: onLoadSuccess stores the ad and its price in the
 * adapter, and only onRenderSuccess attaches the interaction and media listeners and reports true
 * through the adapter's load callback. onLoadFail records an AdError on the adapter and reports
 * false. onAdFail goes to the adapter's rewardVideoListener as a show failure instead of the load
 * callback.
 */
package unnamed

import android.util.Pair
import com.meishu.sdk.core.ad.reward.RewardAdLoadListener
import com.meishu.sdk.core.ad.reward.RewardVideoAd
import com.meishu.sdk.core.utils.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.rewardvideo.AdRewardVideoListener

class RewardAdLoadCallback(
    private val adapter: MsRewardVideoAdapter,
    private val loadAd: LoadAd?
) : RewardAdLoadListener {
    override fun onAdFail(ad: RewardVideoAd?, error: AdError?, type: Int) {
        AdUtils.logWarn(
            adapter.simpleName + "___onAdFail___code=" + error?.code + ",msg=" + error?.message,
            loadAd
        )
        adapter.rewardVideoListener?.onShowFail(
            adapter.simpleName + "___onAdFail___code=" + error?.code + ",msg=" + error?.message
        )
    }

    override fun onLoadFail(error: AdError?) {
        AdUtils.logWarn(
            adapter.simpleName + "___onLoadFail___code=" + error?.code + ",msg=" + error?.message,
            loadAd
        )
        // The code is turned into a string, so a null error gives the string "null" as the code.
        adapter.adError = com.teltalor.sdk.loadAd.model.AdError(error?.code.toString(), error?.message)
        adapter.getLoadCallBack()?.invoke(Pair.create(false, adapter))
    }

    override fun onLoadSuccess(ad: RewardVideoAd?) {
        AdUtils.logWarn(
            adapter.simpleName + "___onLoadSuccess",
            loadAd
        )
        adapter.mIRewardVideoAd = ad
        // A missing price is stored as 0.
        adapter.ecpm = ad?.data?.price ?: 0
    }

    override fun onRenderSuccess(ad: RewardVideoAd?) {
        AdUtils.logWarn(
            adapter.simpleName + "___onRenderSuccess",
            loadAd
        )
        // This relies on onLoadSuccess having stored the ad; if it did not, no listeners are
        // attached, yet the callback below still reports true.
        adapter.mIRewardVideoAd?.setInteractionListener(MeishuRewardListener(adapter, loadAd))
        adapter.mIRewardVideoAd?.setMediaListener(MeishuRewardMediaListener(adapter, loadAd))
        adapter.getLoadCallBack()?.invoke(Pair.create(true, adapter))
    }
}
