/*
 * Loads and shows one reward-video ad for a slot and reports bidding outcomes back to the ad SDK.
 * load builds the slot, creates the ad with a ValnoLixRewardVideoListener bound to this loader and
 * starts loading. show, isReady and destroy4 act on the stored ad, and win or loss notices go
 * through biddingData.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.valnolix.ads.core.ValnoLixAdSlot
import com.valnolix.ads.core.modle.IValnoLixBiddingAdData
import com.valnolix.ads.core.reward.ValnoLixRewardVideoAd
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class ValnoLixRewardVideoAdLoader(
    val loadCallBack: (Pair<Boolean, BaseAdController>) -> Unit
) : BaseAdController() {

    var biddingData: IValnoLixBiddingAdData? = null
    private var mContext: Context? = null
    private var mValnoLixRewardVideoAd: ValnoLixRewardVideoAd? = null
    var simpleName = "loadRewardVideo___" + "JuT"

    override fun isReady(): Boolean {
        AdUtils.logWarn(simpleName + "___isReady=" + mValnoLixRewardVideoAd?.isValid, adLoad)
        // Parsed as (isValid ?: false) && non-null, so it returns false before load and after
        // destroy4.
        return mValnoLixRewardVideoAd?.isValid ?: false && mValnoLixRewardVideoAd != null
    }

    override fun show() {
        // The ad needs an Activity; if getShowActivity returns null, show does nothing.
        getShowActivity()?.also { activity: Activity ->
            mValnoLixRewardVideoAd?.show(activity)
        }
    }

    override fun notifyWin(winPrice: BinddingData?, loseInfo: BinddingData?) {
        // Win and loss are reported only after onAdLoaded has stored the bidding data. Before
        // that they are dropped.
        biddingData?.also {
            it.notifyWin(getBindingPrice(winPrice))
        }
    }

    override fun notifyLoss(remoteLoseInfo: BinddingData?) {
        // A loss is always tagged PRICE_FILTER with an empty message.
        biddingData?.also {
            it.notifyLoss(
                getBindingPrice(remoteLoseInfo),
                IValnoLixBiddingAdData.LOSS_REASON.PRICE_FILTER,
                ""
            )
        }
    }

    fun load(context: Context, loadAd: LoadAd) {
        this.mContext = context
        this.adLoad = loadAd
        val adSlot = ValnoLixAdSlot.Builder()
            .setSlotId(loadAd.codeId)
            .setAdType(18)
            .build()
        mValnoLixRewardVideoAd = ValnoLixRewardVideoAd(context, adSlot, ValnoLixRewardVideoListener(this, loadAd))
        mValnoLixRewardVideoAd?.loadAd()
    }

    override fun destroy4() {
        // Nulling the field after destroy makes later show calls do nothing and isReady return
        // false.
        mValnoLixRewardVideoAd?.destroy()
        mValnoLixRewardVideoAd = null
    }
}
