/*
 * Wraps a reward video ad as a BaseAdController. loadAd builds a scene from the numeric code id,
 * with the user id and an encrypted reward body as callback extras, and passes a
 * KsRewardVideoLoadListener to the SDK loader. mKSRewardVideoAd is public so other code can set
 * it, and isReady checks it. show plays the ad on the show activity in the current orientation.
 * notifyWin sends the win and loss prices as bid ecpm, and notifyLoss reports an exposure failure
 * that describes the winner.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.util.Pair
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsRewardVideoAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig
import com.kwad.sdk.api.model.AdExposureFailedReason
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class KsRewardVideoAdapter(val loadCallBack: ((Pair<Boolean, BaseAdController>) -> Unit)) : BaseAdController() {

    var simpleName = "loadRewardVideo___Ks"

    private var mContext: Context? = null
    var mKSRewardVideoAd: KsRewardVideoAd? = null

    override fun isReady(): Boolean {
        return mKSRewardVideoAd != null
    }

    override fun show() {
        // Falls back to portrait when there is no show activity or no configuration.
        val mOrientation = getShowActivity()?.resources?.configuration?.orientation ?: Configuration.ORIENTATION_PORTRAIT

        val mPlayConfig = KsVideoPlayConfig.Builder()
            .showLandscape(mOrientation == Configuration.ORIENTATION_LANDSCAPE).build()
        mKSRewardVideoAd?.showRewardVideoAd(getShowActivity(), mPlayConfig)
    }

    override fun notifyLoss(winData: BinddingData?) {
        val winInfo: AdExposureFailedReason = AdExposureFailedReason()
        winInfo.winEcpm = getBindingPrice(winData)
        // A winner of the same source type gives adnType 1. Any other winner gives 2, with a name
        // chosen by its source. A null winner also takes the else branch and ends up named
        // "other".
        when (winData?.mAdLoad?.adSource?.code) {
            SdkEnum.TYPE_KS.code -> {
                winInfo.adnType = 1
            }
            else -> {
                winInfo.adnType = 2
                when (winData?.mAdLoad?.adSource?.code) {
                    SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code -> {
                        winInfo.adnName =
                            "chuanshanjia"
                    }
                    SdkEnum.TYPE_GDT.code -> {
                        winInfo.adnName =
                            "guangdiantong"
                    }
                    SdkEnum.TYPE_BD.code -> {
                        winInfo.adnName =
                            "baidu"
                    }
                    else -> {
                        winInfo.adnName =
                            "other"
                    }
                }
            }
        }
        mKSRewardVideoAd?.reportAdExposureFailed(2, winInfo)
    }

    fun loadAd(context: Context, loadAd: LoadAd) {
        AdUtils.logWarn("开始请求快手", loadAd)
        adLoad = loadAd
        this.mContext = context

        val map = HashMap<String, String>()
        // A null userId is sent as an empty string.
        map["thirdUserId"] = loadAd.userId ?: ""
        map["extraData"] = getEncryptedRewardBody(context)
        val builder =
            KsScene.Builder((loadAd.codeId ?: "0").toLong())
        val scene = builder.rewardCallbackExtraData(map).build()
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, KsRewardVideoLoadListener(this, loadAd))
    }


    override fun notifyWin(winData: BinddingData?, lossData: BinddingData?) {
        // Both prices are converted with toLong: the winner's first, then the loser's.
        mKSRewardVideoAd?.setBidEcpm(getBindingPrice(winData).toLong(), getBindingPrice(lossData).toLong())
    }

    override fun destroy4() {
        mKSRewardVideoAd = null
    }

    companion object {
        @JvmStatic
        fun getSimpleName(adapter: KsRewardVideoAdapter) = adapter.simpleName
    }

}
