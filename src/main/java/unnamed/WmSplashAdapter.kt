package unnamed

import android.content.Context
import android.util.Pair
import com.talnobex.appsdkdex.ads.WMAdSplashad
import com.talnobex.common.bean.WMAdSlot
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/** The Wangmai splash adapter that SplashAdListenerAdapter2 reports to. */
class WmSplashAdapter(private val mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit) : BaseAdController() {
    var simpleName = "loadSplash___WM"
    var wmSplashAd: WMAdSplashad? = null

    fun getLoadCallBack(): ((Pair<Boolean, BaseAdController>) -> Unit)? = mLoadCallBack

    fun load(context: Context, loadAd: LoadAd) {
        adLoad = loadAd
        val adSlot = WMAdSlot.Builder()
            .setSlotId(loadAd.codeId)
            .setAdSize(AdUtils.getScreenWidthPixels(context), context.resources.displayMetrics.heightPixels)
            .builder()
        wmSplashAd = WMAdSplashad(adSlot, SplashAdListenerAdapter2(this, loadAd))
        wmSplashAd?.load()
    }

    override fun show() {
        val container = getViewGroup() ?: return
        container.removeAllViews()
        wmSplashAd?.show(container)
    }

    override fun isReady(): Boolean = wmSplashAd != null

    override fun destroy4() {
        wmSplashAd = null
    }

    override fun notifyWin(costData: BinddingData?, highestLossData: BinddingData?) {
        AdUtils.logWarn("${simpleName}___notifyWin", adLoad)
    }

    override fun notifyLoss(data: BinddingData?) {
        AdUtils.logWarn("${simpleName}___notifyLoss", adLoad)
    }
}
