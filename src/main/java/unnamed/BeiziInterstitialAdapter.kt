/*
 * Wraps an SDK InterstitialAd as a BaseAdController. loadAd creates the ad with an
 * InterstitialAdEventForwarder and a 5000 timeout and starts loading it. isReady reports whether
 * the ad is valid, and show displays it on the activity from getShowActivity. After bidding,
 * notifyWin and notifyLoss send the SDK a report with prices from getBindingPrice and a channel id
 * chosen from the other bidder's ad source.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.beizi.fusion.InterstitialAd
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class BeiziInterstitialAdapter(val loadCallBack: ((Pair<Boolean, BaseAdController>) -> Unit)) : BaseAdController() {

    private var simpleName = "loadInterstitial___BeiZi"

    private var mContext: Activity? = null
    var mInterstitialAd: InterstitialAd? = null

    override fun isReady(): Boolean {
        AdUtils.logWarn("${simpleName}___isReady=${mInterstitialAd?.isValid}", adLoad)
        return this.mInterstitialAd != null && this.mInterstitialAd!!.isValid && this.mInterstitialAd != null
    }

    override fun show() {
        getShowActivity()?.let { mInterstitialAd?.showAd(it) }
    }

    fun loadAd(context: Context, loadAd: LoadAd) {
        // The cast throws ClassCastException if the Context is not an Activity.
        mContext = context as Activity
        this.adLoad = loadAd
        // The forwarder is given this adapter and loadAd so the ad's events can reach them.
        this.mInterstitialAd = InterstitialAd(context, loadAd.codeId, InterstitialAdEventForwarder(this, loadAd), 5000)
        this.mInterstitialAd!!.loadAd()
    }

    override fun notifyLoss(winData: BinddingData?) {

        // The winner's source code picks the id. Both CSJ types share one id, and a null winner or
        // any unlisted source gets 9999.
        val adnId = when (winData?.mAdLoad?.adSource?.code) {
            SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code -> {
                "1013"
            }
            SdkEnum.TYPE_GDT.code -> {
                "1012"
            }
            SdkEnum.TYPE_KS.code -> {
                "1019"
            }
            SdkEnum.TYPE_BD.code -> {
                "1018"
            }
            else -> {
                "9999"
            }
        }
        val resultMap = HashMap<String, String?>()
        //胜利价格
        resultMap.put("winPrice", getBindingPrice(winData).toString())
        //渠道编号
        resultMap.put("adnId", adnId)
        //竞败原因
        resultMap.put("lossReason", "999")
        mInterstitialAd?.sendLossNotificationWithInfo(resultMap)
    }

    override fun notifyWin(winData: BinddingData?, lossData: BinddingData?) {

        // Here the loser's source picks the id, using the same mapping as notifyLoss.
        val adnId = when (lossData?.mAdLoad?.adSource?.code) {
            SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code -> {
                "1013"
            }
            SdkEnum.TYPE_GDT.code -> {
                "1012"
            }
            SdkEnum.TYPE_KS.code -> {
                "1019"
            }
            SdkEnum.TYPE_BD.code -> {
                "1018"
            }
            else -> {
                "9999"
            }
        }
        val mapInfo: HashMap<String, String?> = HashMap()
        //胜利价格
        mapInfo.put("winPrice", getBindingPrice(winData).toString())
        //渠道编号
        mapInfo.put("adnId", adnId)

        //竞败下的最高出价
        mapInfo.put("highestLossPrice", getBindingPrice(lossData).toString())
        mInterstitialAd?.sendWinNotificationWithInfo(mapInfo)
    }

    override fun destroy4() {
        // Only drops the reference; no SDK destroy call is made.
        mInterstitialAd = null
    }

    companion object {
        /**
         * Lets Java callers read the private simpleName without an instance getter.
         */
        @JvmStatic
        fun getSimpleName(adapter: BeiziInterstitialAdapter) = adapter.simpleName
    }
}
