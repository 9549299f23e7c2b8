/*
 * Puts Kuaishou banner loading, display and bid reporting behind BaseAdController. load stores the
 * LoadAd and Activity, then asks the KS load manager for a banner, with KsBannerListener(this,
 * loadAd) handling the result. show builds the banner view from mKsBannerAd and makes it the only
 * child of the container from getViewGroup. notifyWin and notifyLoss report binding prices to the
 * banner and do nothing while mKsBannerAd is null; destroy4 clears it, so isReady becomes false.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsAdVideoPlayConfig
import com.kwad.sdk.api.KsBannerAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.model.AdExposureFailedReason
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 *
 * 快手横幅广告
 */
class KsBannerAdapter(
    private val mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit
) : BaseAdController() {

    internal var mKsBannerAd: KsBannerAd? = null
    private var mContext: Activity? = null
    internal val simpleName = "loadBanner___Ks"

    override fun show() {
        val videoConfig = KsAdVideoPlayConfig.Builder()
            .videoSoundEnable(adLoad?.let { it.videoMuted != 1 } ?: false)
            .build()
        val bannerView =
            mKsBannerAd?.getView(mContext, KuaishouBannerListener(this), videoConfig)
        // Clearing the container first leaves this banner as its only child, even if show runs
        // again.
        getViewGroup()?.removeAllViews()
        getViewGroup()?.addView(bannerView)
    }

    override fun notifyLoss(data: BinddingData?) {
        val winInfo = AdExposureFailedReason()
        winInfo.winEcpm = getBindingPrice(data)
        // adnType 1 marks Kuaishou itself as the winner. Any other source gets adnType 2 plus a
        // name, with both CSJ and CSJ GroMore mapped to "chuanshanjia".
        if (data?.mAdLoad?.adSource?.code == SdkEnum.TYPE_KS.code) {
            winInfo.adnType = 1
        } else {
            winInfo.adnType = 2
            when (data?.mAdLoad?.adSource?.code) {
                SdkEnum.TYPE_CSJ.code,
                SdkEnum.TYPE_CSJ_GroMore.code,
                -> {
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
                else -> winInfo.adnName =
                    "other"
            }
        }
        mKsBannerAd?.reportAdExposureFailed(
            2,
            winInfo
        )
    }

    fun load(context: Context, loadAd: LoadAd) {
        this.adLoad = loadAd
        // Throws ClassCastException when the context is not an Activity, and the stored Activity
        // is later used by show to build the view.
        this.mContext = context as Activity
        // A null codeId becomes "0", giving scene id 0. A non-numeric codeId makes toLong throw
        // NumberFormatException.
        val scene = KsScene.Builder((loadAd.codeId ?: "0").toLong()).build()
        KsAdSDK.getLoadManager().loadBannerAd(scene, KsBannerListener(this, loadAd))
    }

    override fun notifyWin(data: BinddingData?, data1: BinddingData?) {
        // Passes the binding prices of data and data1 to setBidEcpm in that order.
        mKsBannerAd?.setBidEcpm(
            getBindingPrice(data),
            getBindingPrice(data1)
        )
    }

    override fun destroy4() {
        mKsBannerAd = null
    }

    override fun isReady(): Boolean = (mKsBannerAd != null)

    fun getLoadCallBack(): (Pair<Boolean, BaseAdController>) -> Unit {
        return mLoadCallBack
    }

    companion object {
        /**
         * JvmStatic lets Java callers use this as a static method on KsBannerAdapter.
         */
        @JvmStatic
        fun getSimpleName(loader: KsBannerAdapter) = loader.simpleName
    }
}
