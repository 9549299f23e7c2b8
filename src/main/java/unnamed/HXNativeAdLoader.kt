/*
 * Loads a single native ad through HXNativeAd and reports the outcome via HxNativeAdListener,
 * which receives this loader. The loader keeps that one ad instance for readiness checks and win
 * or loss notices. destroy4 releases the instance and sets it to null, and getLoadCallBack exposes
 * the load callback.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.welbetia.sdk.api.natives.HXNativeAd
import com.welbetia.sdk.api.natives.HXNativeAdRequest
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * 幻霄
 */
class HXNativeAdLoader(private var mLoadCallBack: (Pair<Boolean, BaseAdWrapper>) -> Unit) : BaseAdWrapper() {

    private var mNativeAd: HXNativeAd? = null
    private var mContext: Context? = null
    val simpleName = "loadInterstitial___HX"

    fun loadAd(context: Context, loadAdMake: LoadAd) {
        mContext = context
        adLoad = loadAdMake
        val builder = HXNativeAdRequest.Builder().setSlotId(loadAdMake.codeId)
            .setWidthInPx(((loadAdMake.width ?: 0) * (context.resources.displayMetrics.density) + 0.5f).toInt())
            .setHeightInPx(((loadAdMake.height ?: 0) * (context.resources.displayMetrics.density) + 0.5f).toInt())
            .setMute(getAdLoad()?.videoMuted == 1)
        val nativeAdRequest = builder.build()
        mNativeAd = HXNativeAd(context, nativeAdRequest, HxNativeAdListener(this, loadAdMake))
        mNativeAd?.loadAd()
    }

    override fun destroy4() {
        mNativeAd?.destroy()
        mNativeAd = null
    }

    override fun show() {
    }

    override fun isReady(): Boolean {
        AdUtils.logWarn("${simpleName}___isReady=${mNativeAd?.isReady()}", getAdLoad())
        return if (mNativeAd != null && mNativeAd?.isReady() == true && mNativeAd != null) {
            true
        } else {
            false
        }
    }

    override fun notifyWin(expectCostPriceEntity: BinddingData?, highestLossPriceEntity: BinddingData?) {
        // A win is reported with the price of the highest losing bid.
        mNativeAd?.win(getBindingPrice(highestLossPriceEntity))
    }

    override fun notifyLoss(highestWinPriceEntity: BinddingData?) {
        mNativeAd?.loss(getBindingPrice(highestWinPriceEntity))
    }

    fun getLoadCallBack() = mLoadCallBack

}
