/*
 * Wraps a YouT SSP interstitial as a BaseAdController. load builds params from the ad's code id
 * and mute setting, creates an SAAllianceAd for the Activity, and requests an interstitial with a
 * SaInterstitialLoadListener that receives this adapter. mSAInterstitialAd is not assigned here;
 * it is public and read by show and destroy4. show attaches InterstitialInteractionCallback and
 * shows through the SAAllianceAd on the show activity. Bidding outcomes are reported in CNY.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.seldenix.ssp.ad.api.SAAllianceAd
import com.seldenix.ssp.ad.api.SAAllianceAdParams
import com.seldenix.ssp.ad.api.SAAllianceAdSdk
import com.seldenix.ssp.ad.api.interstitial.SAInterstitialAd
import com.seldenix.ssp.ad.event.AdnTypeEnum
import com.seldenix.ssp.ad.event.CurrencyEnum
import com.seldenix.ssp.ad.event.LoseReasonEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class YouTInterstitialAdapter(private var mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit) :
    BaseAdController() {
    var mSAInterstitialAd: SAInterstitialAd? = null
    var simpleName = "loadInterstitial___YouT"
    private var mContext: Activity? = null
    private var mSAAllianceAdSdk: SAAllianceAd? = null
    /**
     * Returns true as soon as load has created the SAAllianceAd, whether or not an interstitial
     * has arrived.
     */
    override fun isReady(): Boolean {
        return mSAAllianceAdSdk != null
    }

    fun load(context: Context, loadAd: LoadAd) {
        // load needs an Activity; any other Context throws ClassCastException here.
        mContext = context as Activity?
        adLoad = loadAd
        val saAllianceAdParams = SAAllianceAdParams()
        saAllianceAdParams.posId = loadAd.codeId
        // Only videoMuted == 1 mutes the ad; any other value, or a null adLoad, leaves sound on.
        val muted = adLoad?.videoMuted == 1
        saAllianceAdParams.isMute = muted
        mSAAllianceAdSdk = SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd(mContext)
        mSAAllianceAdSdk?.loadSAInterstitialAd(
            saAllianceAdParams, SaInterstitialLoadListener(this, loadAd)
        )
    }

    override fun show() {
        mSAInterstitialAd?.setInterstitialAdInteractionListener(
            InterstitialInteractionCallback(this)
        )
        // The listener is attached even when no show activity is available; in that case nothing
        // is shown.
        val activity = getShowActivity() ?: return
        mSAAllianceAdSdk?.showInterstitial(activity)
    }


    override fun notifyLoss(bindingData: BinddingData?) {
        // The ADN type is YT_NON_BIDDING when the binding source is also YouT, otherwise OTHER;
        // the loss reason is always PRICE_LOW.
        mSAAllianceAdSdk?.notifyBiddingLose(
            getBindingPrice(bindingData).toFloat(),
            CurrencyEnum.CNY,
            if (bindingData?.mAdLoad?.adSource?.code == SdkEnum.TYPE_YouT.code) AdnTypeEnum.YT_NON_BIDDING else AdnTypeEnum.OTHER,
            LoseReasonEnum.PRICE_LOW,
            null
        )
    }

    override fun notifyWin(winData: BinddingData?, bindingData: BinddingData?) {
        // The win price comes from bindingData, not winData.
        mSAAllianceAdSdk?.notifyBiddingWin(
            getBindingPrice(bindingData).toFloat(),
            CurrencyEnum.CNY,
            if (bindingData?.mAdLoad?.adSource?.code == SdkEnum.TYPE_YouT.code) AdnTypeEnum.YT_NON_BIDDING else AdnTypeEnum.OTHER,
            null
        )
    }

    override fun destroy4() {
        // Only the interstitial is released; mSAAllianceAdSdk is kept, so isReady still returns
        // true afterwards.
        mSAInterstitialAd?.destroy()
        mSAInterstitialAd = null
    }

    fun getLoadCallBack(): (Pair<Boolean, BaseAdController>) -> Unit {
        return mLoadCallBack
    }

}
