/*
 * Loads a Kuaishou interstitial through KsAdSDK, shows it in the current show activity, and
 * reports bidding wins and losses back to that SDK. load starts the request with a
 * KsInterstitialLoadListener that holds this loader. The ad is stored only through the companion
 * setter, and isReady is true once it has been set. show attaches the interaction listener just
 * before playing. destroy4 only drops the reference and makes no SDK call.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.util.Pair
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsInterstitialAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig
import com.kwad.sdk.api.model.AdExposureFailedReason
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class KsInterstitialLoader(
    private val mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit
) : BaseAdController() {
    private var simpleName = "loadInterstitial___Ks"
    private var mKsFullScreenVideoAd: KsInterstitialAd? = null
    private lateinit var mContext: Activity
    val loadCallBack: ((Pair<Boolean, BaseAdController>) -> Unit)?
        get() = mLoadCallBack

    override fun show() {
        mKsFullScreenVideoAd?.apply {
            // The interaction listener is attached at show time, so display, click and close
            // callbacks reach this loader.
            setAdInteractionListener(KsInterstitialInteractionListener(this@KsInterstitialLoader))
        }
        // Landscape playback follows the show activity's requested orientation. Sound is on unless
        // videoMuted equals 1, so a null adLoad or a null videoMuted also keeps the sound on.
        val ksVideoPlayConfig =
            KsVideoPlayConfig.Builder().showLandscape(getShowActivity()?.requestedOrientation == SCREEN_ORIENTATION_LANDSCAPE)
                .videoSoundEnable(adLoad?.videoMuted != 1).build()
        mKsFullScreenVideoAd?.showInterstitialAd(getShowActivity(), ksVideoPlayConfig)
    }

    override fun notifyLoss(data: BinddingData?) {
        val reason = AdExposureFailedReason().apply {
            winEcpm = getBindingPrice(data)
            // adnType 1 marks the winner as this same SDK. Otherwise adnType is 2 and adnName is
            // mapped from the winner's source code: for example TYPE_GDT gives guangdiantong, and
            // an unknown or null source gives other.
            if (data?.mAdLoad?.adSource?.code == SdkEnum.TYPE_KS.code) {
                adnType = 1
            } else {
                adnType = 2
                adnName = when (data?.mAdLoad?.adSource?.code) {
                    SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code -> "chuanshanjia"
                    SdkEnum.TYPE_GDT.code -> "guangdiantong"
                    SdkEnum.TYPE_BD.code -> "baidu"
                    else -> "other"
                }
            }
        }
        mKsFullScreenVideoAd?.reportAdExposureFailed(2, reason)
    }

    fun load(context: Context, loadAd: LoadAd) {
        adLoad = loadAd
        // The context must be an Activity or this cast throws. A null codeId becomes slot 0, while
        // a non-numeric codeId makes toLong throw.
        mContext = context as Activity
        val scene = KsScene.Builder((loadAd.codeId ?: "0").toLong()).build()
        KsAdSDK.getLoadManager()
            .loadInterstitialAd(scene, KsInterstitialLoadListener(this, loadAd))
    }

    override fun notifyWin(data: BinddingData?, otherData: BinddingData?) {
        // Sends this ad's price from data and the competing price from otherData, both converted
        // to Long.
        mKsFullScreenVideoAd?.setBidEcpm(getBindingPrice(data).toLong(), getBindingPrice(otherData).toLong())
    }

    override fun destroy4() {
        // Only the reference is dropped, which turns isReady false and makes show and the bid
        // reports no-ops.
        mKsFullScreenVideoAd = null
    }

    override fun isReady(): Boolean {
        return mKsFullScreenVideoAd != null
    }


    companion object {
        @JvmStatic
        fun getSimpleName(loader: KsInterstitialLoader) = loader.simpleName

        @JvmStatic
        fun getKsFullScreenVideoAd(loader: KsInterstitialLoader) = loader.mKsFullScreenVideoAd

        @JvmStatic
        fun setKsFullScreenVideoAd(loader: KsInterstitialLoader, ad: KsInterstitialAd?) {
            loader.mKsFullScreenVideoAd = ad
        }
    }
}
