/*
 * Wraps a single splash ad. loadSplashAd starts a request whose listener holds this loader, and
 * the ad set through setKsSplashAd is the one every later call acts on. show builds that ad's view
 * with a KsSplashListener and adds it full-size to the container from getViewGroup. notifyWin and
 * notifyLoss pass bidding prices to the stored ad. isReady is true only while an ad is stored, and
 * destroy4 drops both the ad and its view.
 */
package unnamed

import android.content.Context
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsSplashScreenAd
import com.kwad.sdk.api.model.AdExposureFailedReason
import com.kwad.sdk.api.model.SplashAdExtraData
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class SplashAdLoader3(mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit) :
    BaseAdController() {
    private var mLoadCallBack: ((Pair<Boolean, BaseAdController>) -> Unit)? = mLoadCallBack
    private var mContext: Context? = null
    private var mKssplashAd: KsSplashScreenAd? = null
    var adView: View? = null
    fun getLoadCallBack(): ((Pair<Boolean, BaseAdController>) -> Unit)? {
        return mLoadCallBack
    }

    fun getKsSplashAd(): KsSplashScreenAd? {
        return mKssplashAd
    }

    fun setKsSplashAd(ksSplashAd: KsSplashScreenAd?) {
        this.mKssplashAd = ksSplashAd
    }

    override fun show() {
        adView = mKssplashAd?.getView(getShowActivity(), KsSplashListener(this))
        adView?.setLayoutParams(
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        getViewGroup()?.addView(adView)
    }
    override fun notifyLoss(loseData: BinddingData?) {
        val adExposureFailedReason = AdExposureFailedReason()
        // Reports the price derived from loseData as the winning eCPM.
        adExposureFailedReason.winEcpm=getBindingPrice(loseData)
        // adnType is 1 when loseData's source matches TYPE_KS, otherwise 2 with a fixed network
        // name chosen per source. For example, a TYPE_GDT source gives adnType 2 and its own name,
        // and an unlisted or null source gives "other".
        if (loseData?.mAdLoad?.adSource?.code == SdkEnum.TYPE_KS.code) {
            adExposureFailedReason.adnType = 1
        } else {
            adExposureFailedReason.adnType = 2
            when (loseData?.mAdLoad?.adSource?.code) {
                SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code,
                -> adExposureFailedReason.adnName = "chuanshanjia"

                SdkEnum.TYPE_GDT.code -> adExposureFailedReason.adnName = "guangdiantong"
                SdkEnum.TYPE_BD.code -> adExposureFailedReason.adnName = "baidu"

                else -> adExposureFailedReason.adnName = "other"
            }
        }
        mKssplashAd?.reportAdExposureFailed(2, adExposureFailedReason)
    }
    fun loadSplashAd(context: Context, loadAd: LoadAd) {
        mContext = context
        adLoad = loadAd
        val loadAdTemp = adLoad
        if (loadAdTemp != null) {
            val extraData: SplashAdExtraData = SplashAdExtraData()
            extraData.setDisableShakeStatus(true)
            val scene: KsScene =
                KsScene.Builder(loadAdTemp.codeId.orEmpty().toLong())
                    .setSplashExtraData(extraData)
                    .build()
            KsAdSDK.getLoadManager().loadSplashScreenAd(scene, KsSplashAdListener(this,loadAd))
        }
    }

    override fun notifyWin(winData: BinddingData?, loseData: BinddingData?) {
        // Passes the prices from winData and then loseData, in that order.
        mKssplashAd?.setBidEcpm(getBindingPrice(winData), getBindingPrice(loseData))
    }
    override fun isReady(): Boolean {
        return mKssplashAd!=null
    }
    override fun destroy4() {
        // Only clears references; no destroy call is made on the ad itself.
        mKssplashAd =null
        adView=null
    }
    var simpleName: String = "loadSplash___Ks"

    companion object {
        @JvmStatic
        fun getSimpleName(loader: SplashAdLoader3) = loader.simpleName
    }
}
