/*
 * Wraps a reward video ad from the com.welbetia library. loadAd builds a request from the slot id
 * and mute flag, creates HXRewardVideoAd with a WelbetiaRewardListener and starts loading.
 * isReady, show, the bidding notifications and destroy4 all delegate to that instance, so before
 * loadAd or after destroy4 they do nothing.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.welbetia.sdk.api.rewardvideo.HXRewardVideoAd
import com.welbetia.sdk.api.rewardvideo.HXRewardVideoAdRequest
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class HxRewardVideoAd(val mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit) : BaseAdController() {

    var simpleName = "loadRewardVideo___HX"
    var mRewardVideoAd: HXRewardVideoAd? = null
    private var mContext: Context? = null

    override fun destroy4() {
        mRewardVideoAd?.destroy()
        mRewardVideoAd = null
    }

    override fun isReady(): Boolean {
        AdUtils.logWarn("${simpleName}___isReady=${mRewardVideoAd?.isReady()}", adLoad)
        // Comparing isReady() with true makes a null result count as not ready.
        return mRewardVideoAd != null && mRewardVideoAd?.isReady() == true
    }

    override fun show() {
        // When getShowActivity returns null the ad is not shown and nothing is reported.
        getShowActivity()?.let {
            mRewardVideoAd?.showAd(it)
        }
    }

    override fun notifyLoss(bindingData: BinddingData?) {
        mRewardVideoAd?.loss(getBindingPrice(bindingData))
    }

    override fun notifyWin(bindingData: BinddingData?, bindingNextData: BinddingData?) {
        // The win report carries the price of the next binding, not the winner's own.
        mRewardVideoAd?.win(getBindingPrice(bindingNextData))
    }

    fun loadAd(context: Context, loadAd: LoadAd) {
        mContext = context
        adLoad = loadAd

        val request = HXRewardVideoAdRequest.Builder()
            .setSlotId(loadAd.codeId)
            .setMute(adLoad?.videoMuted == 1).build()
        mRewardVideoAd = HXRewardVideoAd(context, request, WelbetiaRewardListener(this, loadAd))
        mRewardVideoAd?.loadAd()
    }

    companion object {
        @JvmStatic
        fun getSimpleName(loader: HxRewardVideoAd) = loader.simpleName
    }
}
