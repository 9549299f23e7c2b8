/*
 * Loads and shows one rewarded video behind BaseAdController. loadAd chooses the slot layout by ad
 * source. The mediated source passes the encrypted reward body as a mediation extra, while the
 * direct source passes the user id and that body as media extra. It then hands the SDK a listener
 * bound to this controller. isReady is true only once mTTRewardVideoAd is set, and show and
 * destroy4 act on that field.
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
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class RewardVideoAd3(
    private val mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit,
) : BaseAdController() {


    var mTTRewardVideoAd: TTRewardVideoAd? = null
    private var mContext: Activity? = null
    var simpleName = "loadRewardVideo___Csj"

    val loadCallBack: ((Pair<Boolean, BaseAdController>) -> Unit)? get() = mLoadCallBack

    override fun isReady(): Boolean {
        return mTTRewardVideoAd != null
    }

    override fun show() {
        mTTRewardVideoAd?.showRewardVideoAd(getShowActivity())
        // The interaction listener is set after showRewardVideoAd is called, and it forwards
        // events through a TTRewardVideoForwarder bound to this controller.
        mTTRewardVideoAd?.setRewardAdInteractionListener(TTRewardVideoForwarder(this))
    }

    fun loadAd(context: Context, loadAd: LoadAd) {
        this.adLoad = loadAd
        mContext = context as Activity
        // The tag is recomputed on every load, so a reused controller carries the tag of its
        // latest ad source.
        simpleName = if(adLoad?.adSource?.code?:""==SdkEnum.TYPE_CSJ_GroMore.code) "loadRewardVideo_gromore" else "loadRewardVideo___Csj"
        val ttAdNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(mContext)
        // With no readable orientation, the slot defaults to portrait, giving VERTICAL; only
        // landscape gives HORIZONTAL.
        val orientation = mContext?.resources?.configuration?.orientation ?: Configuration.ORIENTATION_PORTRAIT
        val slotBuilder = if (adLoad?.adSource?.code == SdkEnum.TYPE_CSJ_GroMore.code) {
            AdSlot.Builder()
                .setCodeId(loadAd.codeId)
                .setMediationAdSlot(
                    MediationAdSlot.Builder()
                        .setExtraObject("gromoreExtra",getEncryptedRewardBody(context))
                        .setExtraObject("show_adn_load_error_detail", true)
                        .build()
                )
                .setOrientation(if (orientation == Configuration.ORIENTATION_LANDSCAPE) TTAdConstant.HORIZONTAL else TTAdConstant.VERTICAL)
        }else{
            AdSlot.Builder()
                .setCodeId(loadAd.codeId)
                .setUserID(loadAd.userId)
                .setMediaExtra(getEncryptedRewardBody(context))
                .setOrientation(if (orientation == Configuration.ORIENTATION_LANDSCAPE) TTAdConstant.HORIZONTAL else TTAdConstant.VERTICAL)
        }

        val adSlot = slotBuilder.build()

        ttAdNative.loadRewardVideoAd(adSlot, TTRewardVideoListener(this, loadAd))
    }


    /**
     * Only the reference is dropped here; after this, isReady returns false.
     */
    override fun destroy4() {
        mTTRewardVideoAd = null
    }

    companion object {
        @JvmStatic
        fun getSimpleName(ad: RewardVideoAd3) = ad.simpleName
    }

    override fun notifyLoss(data: BinddingData?) {

    }

    override fun notifyWin(data: BinddingData?, data1: BinddingData?) {

    }
}
