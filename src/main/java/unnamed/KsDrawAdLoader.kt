/*
 * Loads draw-style video ads through the Kwad SDK and reports auction results back to them. load
 * stores the request and builds a scene from the code id and the wanted count. It hands the result
 * to DrawAdLoadListener2 together with this loader. Win and loss notices iterate adList, so they
 * only reach ads once adList holds them. destroy4 only clears the inherited view list.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsDrawAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.model.AdExposureFailedReason
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * 快手信息流
 */
class KsDrawAdLoader(
    val mLoadCallBack: ((Pair<Boolean, BaseAdController>) -> Unit)
) : BaseAdController() {
    var simpleName = "loadNativeAd___Ks"
    private var mContext: Context? = null
    internal var adList: MutableList<KsDrawAd>? = null
    fun load(context: Context, loadAd: LoadAd) {
        adLoad = loadAd
        mContext = context
        // A null codeId becomes 0 and a null loadCount asks for one ad; a codeId that is not
        // numeric makes toLong throw.
        val scene = KsScene.Builder(loadAd.codeId?.toLong() ?: 0L)
            .adNum(loadAd.loadCount ?: 1) //期望拉取到的可用自渲染视频广告数量
            .build()

        KsAdSDK.getLoadManager().loadDrawAd(scene, DrawAdLoadListener2(this, loadAd, context))

    }

    override fun isReady(): Boolean {
        return true
    }

    override fun show() {

    }

    override fun notifyWin(loadSourceInfo: BinddingData?,soldSourceInfo: BinddingData?) {
        adList?.forEach {
            it?.setBidEcpm(getBindingPrice(loadSourceInfo), getBindingPrice(soldSourceInfo))
        }
    }

    override fun notifyLoss(soldSourceInfo: BinddingData?) {
        val exposureFailedReason = AdExposureFailedReason()
        exposureFailedReason.winEcpm = getBindingPrice(soldSourceInfo)
        // Type 1 means the winner came from this same network. Otherwise it is type 2 plus a
        // network name: a GDT winner yields adnType 2 and adnName guangdiantong, and a null or
        // unlisted winner gets other.
        if (soldSourceInfo?.mAdLoad?.adSource?.code == SdkEnum.TYPE_KS.code) {
            exposureFailedReason.adnType = 1
        } else {
            exposureFailedReason.adnType = 2
            when (soldSourceInfo?.mAdLoad?.adSource?.code) {
                SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code -> exposureFailedReason.adnName =
                    "chuanshanjia"

                SdkEnum.TYPE_GDT.code -> exposureFailedReason.adnName = "guangdiantong"

                SdkEnum.TYPE_BD.code -> exposureFailedReason.adnName = "baidu"

                else -> exposureFailedReason.adnName = "other"
            }
        }
        adList?.forEach {
            it?.reportAdExposureFailed(2, exposureFailedReason)
        }
    }

    override fun destroy4() {
        nativeAdViews.clear()
    }
}
