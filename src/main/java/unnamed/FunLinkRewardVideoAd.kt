/*
 * Requests and shows a FunLink reward video as a BaseAdController. loadAd builds an FLVideo with
 * the code id, the user id and a JSON custom-data payload, registers RewardVideoAdListener3 for
 * events and starts the request. show, isReady, the bidding reports and destroy4 all act on that
 * same FLVideo, and each does nothing once it is null.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.fl.saas.adx.api.FLVideo
import com.google.gson.Gson
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import java.util.HashMap

class FunLinkRewardVideoAd(val mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit) :
    BaseAdController() {

    private var mContext: Activity? = null

    var mFLVideo: FLVideo? = null

    var simpleName = "loadRewardVideo___FunLink"

    override fun isReady(): Boolean {
        AdUtils.logWarn("${simpleName}___isReady=${mFLVideo?.isReady}", adLoad)
        return (mFLVideo?.isReady ?: false) && mFLVideo != null
    }

    override fun show() {
        mFLVideo?.show(getShowActivity())
    }

    fun loadAd(context: Context, loadAd: LoadAd) {
        // Passing a Context that is not an Activity throws ClassCastException here.
        this.mContext = context as Activity
        this.adLoad = loadAd
        val param = HashMap<String, Any>()
        // Gson serialises this map as a JSON object with the single key "extraData".
        param["extraData"] = (getEncryptedRewardBody(context))
        mFLVideo = FLVideo.Builder(mContext)
            .setKey(loadAd.codeId)
            .setUserId(loadAd.userId ?: "")
            .setCustomData(Gson().toJson(param))
            .setAdViewVideoCheckListener(FlVideoCheckListener())
            .setVideoListener(RewardVideoAdListener3(this, loadAd))
            .build()
        mFLVideo?.requestRewardVideo()
    }

    override fun notifyWin(data: BinddingData?, otherData: BinddingData?) {
        // A win sends this ad's price together with the competing price. A loss sends this ad's
        // price with 0 as the competitor.
        mFLVideo?.biddingResultUpload(true, getBindingPrice(data), getBindingPrice(otherData))
    }

    override fun notifyLoss(data: BinddingData?) {
        mFLVideo?.biddingResultUpload(false, getBindingPrice(data), 0)
    }

    override fun destroy4() {
        mFLVideo?.destroy()
        mFLVideo = null
    }


}
