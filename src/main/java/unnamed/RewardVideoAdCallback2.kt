/*
 * Receives GDT reward-video events for a GdtRewardVideoAd and logs each one. Click, close, show,
 * completion and reward are forwarded to the owner's rewardVideoListener when one is set. onADLoad
 * and onError settle the load: each sets the owner's price or error plus isLoadSuccess, then
 * invokes mLoadCallBack with true or false. onADExpose and onVideoCached only log.
 */
package unnamed

import android.util.Pair
import com.google.gson.Gson
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import unnamed.AdUtils.logWarn

class RewardVideoAdCallback2(
    private val owner: GdtRewardVideoAd,
    private val loadAd: LoadAd
) : RewardVideoADListener {
    override fun onADClick() {
        logWarn(owner.simpleName + "___onADClick", loadAd)
        owner.rewardVideoListener?.onClick()
    }

    override fun onADClose() {
        logWarn(owner.simpleName + "___onADClose", loadAd)
        owner.rewardVideoListener?.onAdClose()
    }

    override fun onADExpose() {
        logWarn(owner.simpleName + "___onADExpose", loadAd)
    }

    override fun onADLoad() {
        // With bindingType 3, a missing or non-positive SDK ecpm falls back to targetPrice; for
        // example, ecpm 0 with targetPrice 150 gives 150. Other binding types keep a positive ecpm
        // or use 0.
        owner.ecpm =
            if (owner.adLoad?.bindingType == 3) {
                if (owner.mYLHRewardVideoAd?.ecpm ?: 0 > 0) owner.mYLHRewardVideoAd?.ecpm
                    ?: 0 else owner.adLoad?.targetPrice ?: 0
            } else {
                if (owner.mYLHRewardVideoAd?.ecpm ?: 0 > 0) owner.mYLHRewardVideoAd?.ecpm ?: 0 else 0
            }
        logWarn(owner.simpleName + "___onADLoad" +
                        if (AdDebugConfig.isShowPrice) "___cpm=" + owner.mYLHRewardVideoAd?.ecpm + "___" else ""
            ,loadAd)
        // isLoadSuccess is set before the callback runs, so the receiver already sees the final
        // state.
        owner.isLoadSuccess = true
        owner.mLoadCallBack.invoke(
            Pair.create(
                true,
                owner
            )
        )

    }

    override fun onVideoCached() {
        logWarn(owner.simpleName + "___onVideoCached", loadAd)
    }

    override fun onADShow() {
        logWarn(owner.simpleName + "___onADShow", loadAd)
        owner.rewardVideoListener?.onShow()
    }

    override fun onVideoComplete() {
        logWarn(owner.simpleName + "___onVideoComplete", loadAd)
        owner.rewardVideoListener?.onVideoComplete()
    }

    override fun onReward(map: MutableMap<String, Any>?) {
        // The reward map is serialized to JSON only for the log. The listener gets onRewardVerify
        // without the map.
        logWarn(owner.simpleName + "___onReward___广告激励发放=" + Gson().toJson(map),loadAd)
        owner.rewardVideoListener?.onRewardVerify()
    }

    /**
     * 广告加载失败
     */
    override fun onError(error: AdError?) {
        logWarn(owner.simpleName+"___onError___code="+error+"___msg="+error?.errorMsg,loadAd)
        // A null error yields the code string "null" through toString, together with a null
        // message.
        owner.adError = com.teltalor.sdk.loadAd.model.AdError(error?.errorCode.toString(),error?.errorMsg)
        owner.isLoadSuccess = false
        owner.mLoadCallBack.invoke(
            Pair.create(
                false,
                owner
            )
        )
    }
}
