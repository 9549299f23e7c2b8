/*
 * Wraps a Sigmob WindSplashAD as a BaseAdController. loadSplash creates the ad with a
 * SigmobSplashListener that receives this controller, keeps it in mSplashAd and starts the load.
 * Win and loss results are sent to the SDK as key/value maps priced in CNY. destroy4 releases the
 * ad and clears the field.
 */
package unnamed

import android.content.Context
import android.util.Pair

import com.sigmob.windad.Splash.WindSplashAD
import com.sigmob.windad.Splash.WindSplashAdRequest
import com.sigmob.windad.WindAdBiddingLossReason
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class SigmobSplashAd(var mLoadCallBack: ((Pair<Boolean, BaseAdController>) -> Unit)) :
    BaseAdController() {
    private var mContext: Context? = null
    private var mSplashAd: WindSplashAD? = null
    private var simpleName: String = "loadSplash___Sigmob"

    override fun isReady(): Boolean {
        AdUtils.logWarn("${simpleName}___isReady=" + mSplashAd?.isReady, adLoad)
        return mSplashAd?.isReady == true && mSplashAd != null
    }

    override fun show() {
        // The ad is shown in the current view group without clearing it first; nothing happens if
        // either the group or the ad is null.
        getViewGroup()?.apply {
            mSplashAd?.show(this)
        }
    }

    override fun notifyLoss(bindingData: BinddingData?) {
        //竞价失败上报
        val lossParams = HashMap<String, Any?>()
        lossParams["AUCTION_PRICE"] = getBindingPrice(bindingData)
        lossParams["CURRENCY"] = "CNY"
        // The reason is always reported as low price, whichever source won.
        lossParams["LOSS_REASON"] =
            WindAdBiddingLossReason.LOSS_REASON_LOW_PRICE.code  // 竞败原因
        // Maps the winner's source code to a Sigmob ADN id, for example TYPE_KS to "4"; unknown
        // sources and a null bindingData get "10001".
        when (bindingData?.mAdLoad?.adSource?.code) {
            SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code -> lossParams["ADN_ID"] =
                "2"
            SdkEnum.TYPE_GDT.code -> lossParams["ADN_ID"] =
                "3"

            SdkEnum.TYPE_KS.code -> lossParams["ADN_ID"] =
                "4"

            SdkEnum.TYPE_BD.code -> lossParams["ADN_ID"] =
                "5"

            SdkEnum.TYPE_SigMob.code -> lossParams["ADN_ID"] =
                "1"

            else -> {
                lossParams["ADN_ID"] = "10001"
            }
        }
        mSplashAd?.sendLossNotificationWithInfo(lossParams)
    }

    fun loadSplash(context: Context, loadAd: LoadAd) {
        this.mContext = context
        this.adLoad = loadAd
        // adLoad has just been set from a non-null argument, so this block always runs.
        adLoad?.let {
            var splashAdRequest = WindSplashAdRequest(it.codeId, "", null)
            splashAdRequest.setDisableAutoHideAd(true)
            splashAdRequest.setFetchDelay(5) //拉取广告的超时时长
            mSplashAd = WindSplashAD(splashAdRequest, SigmobSplashListener(this, loadAd))
            mSplashAd?.loadAd()
        }

    }

    override fun notifyWin(bindingData: BinddingData?, abdingData: BinddingData?) {
        val winParams = HashMap<String, Any?>()
        winParams["AUCTION_PRICE"] = getBindingPrice(bindingData) // 竞胜时胜出价
        // HIGHEST_LOSS_PRICE comes from the second argument, abdingData.
        winParams["HIGHEST_LOSS_PRICE"] = getBindingPrice(abdingData)
        winParams["CURRENCY"] = "CNY" //货币类型：人民币
        mSplashAd?.sendWinNotificationWithInfo(winParams)
    }

    override fun destroy4() {
        mSplashAd?.destroy()
        // Once the field is null, isReady returns false and show and the bid reports do nothing.
        mSplashAd = null
    }

    companion object {
        @JvmStatic
        fun getSimpleName(ad: SigmobSplashAd) = ad.simpleName

        @JvmStatic
        fun getSplashAd(ad: SigmobSplashAd) = ad.mSplashAd
    }
}
