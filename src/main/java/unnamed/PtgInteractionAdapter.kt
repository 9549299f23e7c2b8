package unnamed

import android.content.Context
import android.util.Pair
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.tuoxin.adsdk.lib.PtgAdSdk
import com.tuoxin.adsdk.lib.interf.PtgInteractionAd
import com.tuoxin.adsdk.lib.model.AdSlot

/**
 * MiPai (Ptg) interstitial: InteractionAdListenerAdapter reports the load and binds
 * InterstitialInteractionListener for the display events.
 */
class PtgInteractionAdapter(private val mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit) : BaseAdController() {
    var ptgInteractionAd: PtgInteractionAd? = null

    val simpleName = "loadInterstitial___MiPai"

    fun getLoadCallBack() = mLoadCallBack

    fun load(context: Context, loadAd: LoadAd) {
        adLoad = loadAd
        val slot = AdSlot.Builder().setPtgSlotId(loadAd.codeId).build()
        PtgAdSdk.get().loadInteractionExpressAd(context, slot, InteractionAdListenerAdapter(this, loadAd))
    }

    override fun isReady(): Boolean {
        return ptgInteractionAd?.isReady == true
    }

    override fun show() {
        ptgInteractionAd?.showInteractionAd(getShowActivity())
    }

    override fun destroy4() {
        ptgInteractionAd?.destroy()
        ptgInteractionAd = null
    }

    override fun notifyWin(costData: BinddingData?, highestLossData: BinddingData?) {
    }

    override fun notifyLoss(data: BinddingData?) {
    }

    companion object {
        @JvmStatic
        fun getSimpleName(adapter: PtgInteractionAdapter) = adapter.simpleName
    }
}
