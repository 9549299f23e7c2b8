/*
 * Wraps one WMAdInterstitial behind the BaseAdController interface. loadAd builds a full-screen
 * slot from the LoadAd code ID and starts loading, with WmInterstitialListener receiving the
 * results. isReady, show and the bidding notifications all act on the stored ad, so they have no
 * effect before loadAd or after destroy4 clears it.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.talnobex.appsdkdex.ads.WMAdInterstitial
import com.talnobex.common.bean.WMAdSlot

class WMInterstitialLoader(var mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit) :
    BaseAdController() {

    var mWMAdInterstitialAd: WMAdInterstitial? = null
    var simpleName = "loadInterstitial___WM"
    private var mContext: Context? = null
    fun loadAd(context: Context, loadAd: LoadAd) {
        mContext = context
        this.adLoad = loadAd
        val slotId: String? = loadAd.codeId
        val screenWidthPixels = AdUtils.getScreenWidthPixels(context)
        val screenHeightPixels = DisplayUtil.getDisplayMetrics(context).heightPixels
        val adSlot = WMAdSlot.Builder()
            .setSlotId(slotId)
            .setMuted(adLoad?.videoMuted == 1)
            .setAdSize(screenWidthPixels, screenHeightPixels)
            .builder()
        //创建插屏广告并加载
        mWMAdInterstitialAd = WMAdInterstitial(adSlot, WmInterstitialListener(this, loadAd))
        mWMAdInterstitialAd?.load()
    }


    override fun isReady(): Boolean {
        AdUtils.logWarn("${simpleName}___isReady=${this.mWMAdInterstitialAd?.isReady}", adLoad)
        return this.mWMAdInterstitialAd != null && this.mWMAdInterstitialAd?.isReady == true && this.mWMAdInterstitialAd != null
    }

    override fun show() {
        this.mWMAdInterstitialAd?.show(getShowActivity())
    }

    override fun destroy4() {
        this.mWMAdInterstitialAd?.destroy()
        // Cleared so that later isReady calls return false and show does nothing.
        this.mWMAdInterstitialAd = null
    }

    /**
     * 通知被bidding广告竞败。
     */
    override fun notifyLoss(data: BinddingData?) {
        // Both bidding notifications ignore their BinddingData arguments and send null info.
        this.mWMAdInterstitialAd?.sendLossNotificationWithInfo(null)
    }

    /**
     * 通知bidding广告竞胜。
     */
    override fun notifyWin(selfBindingData: BinddingData?, dspBindingData: BinddingData?) {
        this.mWMAdInterstitialAd?.sendWinNotificationWithInfo(null)
    }
}
