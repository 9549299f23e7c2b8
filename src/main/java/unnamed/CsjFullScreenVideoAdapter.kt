/*
 * Wraps a full-screen video ad as a BaseAdController. loadAd builds an AdSlot from the code id,
 * the current screen orientation and mediation options, then passes a FullScreenVideoListener to
 * the native loader. setFullScreenVideoAd lets other code store the loaded ad, and isReady is true
 * once it is set. show plays the ad on getShowActivity and attaches a FullScreenVideoForwarder,
 * while destroy4 clears the reference. notifyWin and notifyLoss do nothing for this source.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.Pair
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class CsjFullScreenVideoAdapter(val loadCallBack: ((Pair<Boolean, BaseAdController>) -> Unit)) : BaseAdController() {

    private var simpleName = "loadInterstitial___Csj"
    private var mContext: Activity? = null
    private var mTTFullScreenVideoAd: TTFullScreenVideoAd? = null
    override fun isReady(): Boolean {
        return mTTFullScreenVideoAd != null
    }

    override fun show() {
        mTTFullScreenVideoAd?.showFullScreenVideoAd(getShowActivity())
        // The interaction listener is attached right after the show call on the same ad instance.
        mTTFullScreenVideoAd?.setFullScreenVideoAdInteractionListener(FullScreenVideoForwarder(this))
    }

    fun loadAd(context: Context, loadAd: LoadAd) {
        adLoad = loadAd
        mContext = context as Activity
        // This may be null when resources or configuration are missing, and then the slot below
        // falls to VERTICAL like any non-landscape value.
        val orientation = context.resources?.configuration?.orientation
        val mTTAdNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(mContext)
        // Only the GroMore source gets its own log name. Every other source keeps the Csj name,
        // including a null source, which becomes an empty string here.
        if (adLoad?.adSource?.code ?: "" == SdkEnum.TYPE_CSJ_GroMore.code) {
            simpleName = "loadInterstitial_gromore"
        } else {
            simpleName = "loadInterstitial___Csj"
        }
        val adSlot: AdSlot = AdSlot.Builder().setCodeId(loadAd.codeId).setOrientation(if (orientation == Configuration.ORIENTATION_LANDSCAPE) TTAdConstant.HORIZONTAL else TTAdConstant.VERTICAL)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setExtraObject("show_adn_load_error_detail", true)
                    .setMuted(loadAd.videoMuted == 1)
                    .setVolume(0.7f)
                    .setBidNotify(true)
                    .build()
            ).build()
        mTTAdNative.loadFullScreenVideoAd(adSlot, FullScreenVideoListener(this, loadAd))

    }


    override fun notifyWin(winData: BinddingData?, lossData: BinddingData?) {
    }

    override fun notifyLoss(winData: BinddingData?) {
    }

    override fun destroy4() {
        mTTFullScreenVideoAd = null
    }

    fun getSimpleName() = simpleName

    fun getFullScreenVideoAd() = mTTFullScreenVideoAd

    fun setFullScreenVideoAd(ad: TTFullScreenVideoAd?) {
        mTTFullScreenVideoAd = ad
    }

    companion object {
        @JvmStatic
        fun getSimpleName(adapter: CsjFullScreenVideoAdapter) = adapter.simpleName
    }
}
