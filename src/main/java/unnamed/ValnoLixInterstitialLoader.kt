package unnamed

import android.content.Context
import android.util.Pair

import com.valnolix.ads.core.ValnoLixAdSlot
import com.valnolix.ads.core.interstitial.ValnoLixInterstitialAd
import com.valnolix.ads.core.interstitial.ValnoLixInterstitialListener
import com.valnolix.ads.core.modle.IValnoLixBiddingAdData
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * Loads one interstitial, reports the outcome through mLoadCallBack, and forwards bidding results
 * to the stored bid data.
 */
class ValnoLixInterstitialLoader(private var mLoadCallBack: (Pair<Boolean, BaseAdController?>?) -> Unit) : BaseAdController() {


    private var simpleName = "loadInterstitial___JuT"

    private var mContext: Context? = null


    private var mValnoLixInterstitialAd: ValnoLixInterstitialAd? = null
    /**
     * Set only when an ad becomes available; until then, notifyWin and notifyLoss do nothing.
     */
    private var mBiddingData: IValnoLixBiddingAdData? = null


    /**
     * 广告加载的回调接口
     */
    private class ValnoLixInterstitialCallback(private val outer: ValnoLixInterstitialLoader, private val loadAd: LoadAd) : ValnoLixInterstitialListener {
        override fun onDismiss() {
            AdUtils.logWarn(outer.simpleName + "___onDismiss", loadAd)
            outer.interstitialListener?.onAdClose()

        }

        override fun onAdClick() {
            AdUtils.logWarn(outer.simpleName + "___onAdClick", loadAd)
            outer.interstitialListener?.onClick()

        }

        override fun onAdShow() {
            AdUtils.logWarn(outer.simpleName + "___onAdShow", loadAd)

            outer.interstitialListener?.onShow()

        }



        /**
         * The one-argument overload does nothing; loads are reported only by the two-argument
         * overload below.
         */
        override fun onAdAvailable(adData: IValnoLixBiddingAdData?) {
        }


        override fun onAdFailed(message: String?) {
            AdUtils.logWarn(outer.simpleName + "___onAdFailed__" + message, loadAd)
            // The error code is empty, so failures are told apart only by their message.
            outer.adError = AdError("", "::onAdFailed____" + message)

            outer.loadCallBack?.invoke(Pair.create(false, outer))
        }

        override fun onAdAvailable(adData: IValnoLixBiddingAdData?, extra: String?) {
            AdUtils.logWarn(outer.simpleName + "___onAdAvailable", loadAd)
            outer.ecpm = adData?.eCPM?.toInt() ?: 0


            // Kept so the win or loss price can be reported against this bid later.
            outer.mBiddingData = adData
            outer.loadCallBack?.invoke(Pair.create(true, outer))
        }

    }


    override fun isReady(): Boolean {
        AdUtils.logWarn("${simpleName}___isReady=${mValnoLixInterstitialAd?.isValid()}", adLoad)
        return mValnoLixInterstitialAd?.isValid == true && mValnoLixInterstitialAd != null
    }


    /**
     * 展示插屏广告
     */
    override fun show() {
        // Without a showActivity the call does nothing.
        showActivity?.let {
            mValnoLixInterstitialAd?.show(it)
        }

    }

    override fun notifyLoss(binddingData: BinddingData?) {

        mBiddingData?.notifyLoss(getBindingPrice(binddingData), IValnoLixBiddingAdData.LOSS_REASON.PRICE_FILTER, "")
    }

    fun loadInterstitial(context: Context, loadAd: LoadAd) {
        mContext = context
        this.adLoad = loadAd
        val builder = ValnoLixAdSlot.Builder()
            .setSlotId(loadAd.codeId)
            .setAdType(2)


        // Each call replaces the previous ad instance with a new one bound to this loader.
        mValnoLixInterstitialAd = ValnoLixInterstitialAd(context, builder.build(), ValnoLixInterstitialCallback(this, loadAd))

        mValnoLixInterstitialAd?.loadAd()
    }


    override fun notifyWin(binddingData: BinddingData?, secBiddingData: BinddingData?) {

        mBiddingData?.notifyWin(getBindingPrice(binddingData))
    }


    /**
     * Nulling the ad after destroy makes isReady false from then on.
     */
    override fun destroy4() {

        mValnoLixInterstitialAd?.destroy()
        mValnoLixInterstitialAd = null
    }

    val loadCallBack: (Pair<Boolean, BaseAdController?>?) -> Unit
        get() = mLoadCallBack
}
