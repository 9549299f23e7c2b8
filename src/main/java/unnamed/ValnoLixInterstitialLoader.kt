/*
 * Loads and shows a ValnoLix interstitial for a LoadAd and reports load results through the
 * callback given at construction. loadInterstitial builds a slot with ad type 2 and starts loading
 * with a ValnoLixInterstitialCallback. isReady then depends on the loaded ad being valid. Bidding
 * outcomes go through mBiddingData, which this class never assigns itself, and destroy4 releases
 * the ad.
 */
package unnamed

import android.content.Context
import android.util.Pair

import com.valnolix.ads.core.ValnoLixAdSlot
import com.valnolix.ads.core.interstitial.ValnoLixInterstitialAd
import com.valnolix.ads.core.modle.IValnoLixBiddingAdData
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class ValnoLixInterstitialLoader(private var mLoadCallBack: (Pair<Boolean, BaseAdController?>?) -> Unit) : BaseAdController() {


    var simpleName = "loadInterstitial___JuT"

    private var mContext: Context? = null


    private var mValnoLixInterstitialAd: ValnoLixInterstitialAd? = null
    var mBiddingData: IValnoLixBiddingAdData? = null


    override fun isReady(): Boolean {
        AdUtils.logWarn("${simpleName}___isReady=${mValnoLixInterstitialAd?.isValid()}", adLoad)
        // Returns false when no ad exists or when isValid is not true.
        return mValnoLixInterstitialAd?.isValid == true && mValnoLixInterstitialAd != null
    }


    /**
     * 展示插屏广告
     */
    override fun show() {
        // Nothing is shown when getShowActivity() returns null.
        getShowActivity()?.let {
            mValnoLixInterstitialAd?.show(it)
        }

    }

    override fun notifyLoss(binddingData: BinddingData?) {

        // Sends the winning price with the PRICE_FILTER reason, and does nothing while
        // mBiddingData is null.
        mBiddingData?.notifyLoss(getBindingPrice(binddingData), IValnoLixBiddingAdData.LOSS_REASON.PRICE_FILTER, "")
    }

    fun loadInterstitial(context: Context, loadAd: LoadAd) {
        mContext = context
        this.adLoad = loadAd
        val builder = ValnoLixAdSlot.Builder()
            .setSlotId(loadAd.codeId)
            .setAdType(2)


        mValnoLixInterstitialAd = ValnoLixInterstitialAd(context, builder.build(), ValnoLixInterstitialCallback(this, loadAd))

        mValnoLixInterstitialAd?.loadAd()
    }


    override fun notifyWin(binddingData: BinddingData?, secBiddingData: BinddingData?) {

        mBiddingData?.notifyWin(getBindingPrice(binddingData))
    }


    /**
     * After this, isReady returns false and show does nothing until loadInterstitial runs again.
     */
    override fun destroy4() {

        mValnoLixInterstitialAd?.destroy()
        mValnoLixInterstitialAd = null
    }

    val loadCallBack: (Pair<Boolean, BaseAdController?>?) -> Unit
        get() = mLoadCallBack
}
