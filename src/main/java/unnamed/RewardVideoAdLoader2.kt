/*
 * Loads and shows a reward video through PtgAdSdk as a BaseAdController. loadAd sends a slot
 * holding the code id, the user id and an encrypted reward body, and a PtgRewardVideoListener
 * built with this controller receives the result. Readiness, showing and the bid win and loss
 * reports all go through ptgRewardVideoAd and are no-ops while it is null. destroy4 destroys the
 * ad and drops the reference.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.tuoxin.adsdk.lib.PtgAdSdk
import com.tuoxin.adsdk.lib.interf.PtgRewardVideoAd
import com.tuoxin.adsdk.lib.model.AdBidLossReason
import com.tuoxin.adsdk.lib.model.AdSlot

class RewardVideoAdLoader2(val loadCallBack: (Pair<Boolean, BaseAdController>) -> Unit) : BaseAdController() {

    private var mContext: Context? = null
    var simpleName: String = "loadRewardVideo___MiPai"
    var ptgRewardVideoAd: PtgRewardVideoAd? = null

    override fun isReady(): Boolean {
        AdUtils.logWarn("${simpleName}___isReady=${ptgRewardVideoAd?.isReady}", adLoad)
        // True only when the ad exists and reports isReady. The null check adds nothing beyond the
        // first condition.
        if (ptgRewardVideoAd?.isReady == true && ptgRewardVideoAd != null) {
            return true
        } else {
            return false
        }
    }

    override fun show() {
        // Nothing is shown without an Activity from getShowActivity.
        getShowActivity()?.let {
            ptgRewardVideoAd?.showRewardVideoAd(it)
        }
    }

    override fun notifyLoss(bindDataEntity: BinddingData?) {
        val adBidLossReason = AdBidLossReason()
        // The loss code is 1001 when the winner also came from the MiPai SDK and 1002 otherwise. A
        // null bindDataEntity gives 1002 and winAdnId -1.
        if (bindDataEntity?.mAdLoad?.adSource?.code == SdkEnum.TYPE_MiPaiSDK.code) {
            adBidLossReason.setLossCode("1001")
        } else {
            adBidLossReason.setLossCode("1002")
        }
        val code = bindDataEntity?.mAdLoad?.adSource?.code
        // Maps the winning SDK to an adn id string. CSJ and GroMore both give 101, and any
        // unlisted source gives -1.
        if (code == SdkEnum.TYPE_CSJ.code || code == SdkEnum.TYPE_CSJ_GroMore.code) { //穿山甲SDK
            adBidLossReason.setWinAdnId("101")
        } else if (code == SdkEnum.TYPE_GDT.code) { //广点通SDK
            adBidLossReason.setWinAdnId("102")
        } else if (code == SdkEnum.TYPE_BD.code) { //百度SDK
            adBidLossReason.setWinAdnId("103")
        } else if (code == SdkEnum.TYPE_KS.code) { //快手SDK
            adBidLossReason.setWinAdnId("104")
        } else if (code == SdkEnum.TYPE_SigMob.code) { //Sigmob SDK
            adBidLossReason.setWinAdnId("110")
        } else { // 其他
            adBidLossReason.setWinAdnId("-1")
        }
        adBidLossReason.setWinPrice(getBindingPrice(bindDataEntity))
        ptgRewardVideoAd?.notifyBidLoss(adBidLossReason)
    }

    fun loadAd(context: Context, loadAd: LoadAd) {
        mContext = context
        adLoad = loadAd
        //创建 adSlot 对象，参数为请求传入的 slotID
        val builder = AdSlot.Builder().setPtgSlotId(loadAd.codeId).setUserID(loadAd.userId) //设置userID
        val verify = getEncryptedRewardBody(context)
        builder.setMediaExtra(verify) //设置mediaExtra
        PtgAdSdk.get().loadRewardVideoAd(context, builder.build(), PtgRewardVideoListener(this, loadAd))
    }

    override fun notifyWin(winBindData: BinddingData?, expectCost: BinddingData?) {
        // Passes the winning price and the expected cost, each converted by getBindingPrice.
        ptgRewardVideoAd?.notifyBidWin(getBindingPrice(winBindData), getBindingPrice(expectCost))
    }

    override fun destroy4() {
        if (ptgRewardVideoAd != null) {
            ptgRewardVideoAd?.destroy()
        }
        ptgRewardVideoAd = null
    }

    companion object {
        @JvmStatic
        fun getSimpleName(loader: RewardVideoAdLoader2) = loader.simpleName
    }
}
