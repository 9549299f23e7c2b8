/*
 * Loads and shows a ValnoLix splash ad for one ad position, within the BaseAdController lifecycle.
 * load builds a full-screen slot from the position's codeId and shake setting, then creates and
 * loads the splash ad with a listener holding this loader. Win and loss reports go through
 * mBiddingData, a public field that this code never assigns, so they do nothing while it is null.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.valnolix.ads.core.ValnoLixAdSlot
import com.valnolix.ads.core.modle.IValnoLixBiddingAdData
import com.valnolix.ads.core.splash.ValnoLixSplashAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

// Splash ad loader for the ValnoLix SDK
class ValnoLixSplashLoader(var mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit) : BaseAdController() {
    var simpleName: String = "loadSplash___JuT"

    private var mContext: Context? = null
    private var mValnoLixSplashAd: ValnoLixSplashAd? = null
    var mBiddingData: IValnoLixBiddingAdData? = null

    fun load(ctx: Context, loadAdBean: LoadAd) {
        this.mContext = ctx
        adLoad = loadAdBean
        val mAdSlot = ValnoLixAdSlot.Builder()
            .setSlotId(loadAdBean.codeId)
            .setAdType(5)
            .setWidth(AdUtils.getScreenWidthPixels(ctx))
            .setHeight(ctx.resources.displayMetrics.heightPixels)
            .setShakeAble(loadAdBean.enableShake)
            .build()
        // The ad is stored before loadAd runs, so isReady and destroy4 can reach it while the load
        // is still pending.
        ValnoLixSplashAd(ctx, mAdSlot, ValnoLixSplashAdListener(this, loadAdBean)).also { mValnoLixSplashAd = it }.loadAd()
    }

    override fun show() {
        val v = getViewGroup() ?: return
        // Clears the container first, so the splash ad is the only view in it.
        v.removeAllViews()
        mValnoLixSplashAd?.show(v)
    }

    /**
     * True only when a splash ad exists and the SDK reports it valid.
     */
    override fun isReady(): Boolean {
        AdUtils.logWarn("${simpleName}___isReady=${mValnoLixSplashAd?.isValid()}", adLoad)
        return mValnoLixSplashAd != null && mValnoLixSplashAd!!.isValid() && mValnoLixSplashAd != null

    }
    /**
     * After destroy, isReady returns false and show does nothing until load runs again.
     */
    override fun destroy4() {
        mValnoLixSplashAd?.destroy();mValnoLixSplashAd = null
    }

    override fun notifyWin(sBD: BinddingData?, lBD: BinddingData?) {
        // Reports the win with this position's price, taken from the first bidding data.
        mBiddingData?.notifyWin(getBindingPrice(sBD))
    }

    override fun notifyLoss(data: BinddingData?) {
        // Reports every loss with the PRICE_FILTER reason and an empty message, passing the price
        // from the given bidding data.
        mBiddingData?.notifyLoss(getBindingPrice(data), IValnoLixBiddingAdData.LOSS_REASON.PRICE_FILTER, "")
    }
}
