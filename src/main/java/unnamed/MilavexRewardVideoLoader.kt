/*
 * Wraps one Milavex RewardAd for the BaseAdController bidding flow. load keeps the LoadAd, builds
 * a full-screen request carrying an encrypted reward body and the user id, and starts loading with
 * a RewardVideoAdListener. getLoadCallBack and the companion accessors give code outside the class
 * the callback, the ad and the log name. Bid results go back as price maps, show plays the ad on
 * the show activity, and destroy4 releases it and clears the reference.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.milavex.sdk.api.AdRequest
import com.milavex.sdk.api.RewardAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import java.util.HashMap

/**
 * 激励视频加载器
 */
class MilavexRewardVideoLoader(private val mLoadCallBack: ((Pair<Boolean, BaseAdController>) -> Unit))
    : BaseAdController() {
    private var mContext: Activity? = null
    private var simpleName = "loadRewadrdVideo___Milavex"
    private var mRewardAd: RewardAd? = null

    override fun show() {
        mRewardAd?.showAd(getShowActivity())
    }

    fun load(context: Context, loadAd: LoadAd) {
        this.adLoad = loadAd
        // The context must be an Activity, or this cast throws ClassCastException.
        this.mContext = context as Activity

        // 应用可以设置更多的字段，字段中可以传入媒体服务器相关信息
        val extOb = HashMap<String, Any>()
        extOb["extraData"] = getEncryptedRewardBody(context)
        // A missing user id is sent as an empty string rather than omitted.
        extOb["userId"] = loadAd.userId ?: ""
        // 初始化RewardAd创建对象
        val adRequest = AdRequest.Builder()
            .setCodeId(loadAd.codeId)
            .setWidth(context.resources.displayMetrics.widthPixels)
            .setHeight(context.resources.displayMetrics.heightPixels)
            .setExtOption(extOb)
            .build()

        // 初始化Reward广告对象
        mRewardAd = RewardAd(adRequest, RewardVideoAdListener(this, loadAd))
        // 发起广告请求 加载广告
        mRewardAd!!.loadAd()
    }

    override fun notifyLoss(binddingData: BinddingData?) {
        val map = HashMap<String, Any>()
        map["winPrice"] = getBindingPrice(binddingData) //当前聚合广告源竞败后的竞败价格信息
        map["thirdMediation"] = "Demo_AD"// 竞败三方聚合名称
        mRewardAd?.sendLossNotification(map)
    }

    override fun notifyWin(binddingData: BinddingData?, binddingDataLow: BinddingData?) {
        val map = HashMap<String, Any>()
        map["expectCostPrice"] = getBindingPrice(binddingData) //当前聚合广告源竞胜后的消费价格信息，一般为比当前竞胜ecpm略低
        map["highestLossPrice"] = getBindingPrice(binddingDataLow)//其他聚合广告源参与竞价的ecpm中最高的价格信息
        map["thirdMediation"] = "Demo_AD" //聚合广告源竞胜后的三方平台聚合名称
        mRewardAd?.sendWinNotification(map)
    }

    override fun destroy4() {
        mRewardAd?.destroyAd()
        // Clearing the reference makes isReady return false and show, notifyWin and notifyLoss do
        // nothing.
        mRewardAd = null
    }

    fun getLoadCallBack(): ((Pair<Boolean, BaseAdController>) -> Unit)? {
        return mLoadCallBack
    }

    override fun isReady(): Boolean {
        AdUtils.logWarn(simpleName + "___isReady=${mRewardAd?.isReady ?: false}", getAdLoad())
        // Ready only when an ad object exists and the SDK itself reports it ready.
        return mRewardAd != null && mRewardAd?.isReady!! && mRewardAd != null
    }

    companion object {
        @JvmStatic
        fun getRewardAd(loader: MilavexRewardVideoLoader): RewardAd? {
            return loader.mRewardAd
        }

        @JvmStatic
        fun getSimpleName(loader: MilavexRewardVideoLoader): String {
            return loader.simpleName
        }
    }
}
