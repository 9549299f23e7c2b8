/*
 * Wraps one SAAllianceAd reward video for the BaseAdController bidding flow. load must run first:
 * it keeps the LoadAd, builds muted single-ad params for the code id and starts the SDK load with
 * a RewardVideoLoadListener. The companion accessors and getLoadCallBack give code outside the
 * class the callback, the log name and the reward ad slot. After bidding, notifyWin or notifyLoss
 * reports a price, show plays the ad on the show activity, and destroy4 releases it.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.seldenix.ssp.ad.api.SAAllianceAd
import com.seldenix.ssp.ad.api.SAAllianceAdParams
import com.seldenix.ssp.ad.api.SAAllianceAdSdk
import com.seldenix.ssp.ad.api.reward.SARewardVideoAd
import com.seldenix.ssp.ad.event.AdnTypeEnum
import com.seldenix.ssp.ad.event.CurrencyEnum
import com.seldenix.ssp.ad.event.LoseReasonEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * 激励视频加载器
 */
class AllianceRewardVideoLoader(private val mLoadCallBack: ((Pair<Boolean, BaseAdController>) -> Unit)) :
    BaseAdController() {
    private var mContext: Activity? = null

    private var mSAAllianceAdSdk: SAAllianceAd? = null
    private var mSARewardVideoAd: SARewardVideoAd? = null
    var simpleName = "loadRewardVideo___YouT"

    override fun show() {
        // The interaction listener is attached just before showing, so it is bound to whatever
        // reward ad is stored at show time.
        mSARewardVideoAd?.setRewardVideoAdInteractionListener(SaRewardVideoListener(this))
        val activity: Activity? = getShowActivity()
        // Without a show activity nothing is shown and no callback is made.
        if (activity != null) {
            mSAAllianceAdSdk?.showRewardAd(activity)
        }
    }

    override fun notifyLoss(binddingData: BinddingData?) {
        if (mSAAllianceAdSdk != null) {
            mSAAllianceAdSdk?.notifyBiddingLose(
                getBindingPrice(binddingData).toFloat(),
                CurrencyEnum.CNY,
                if (binddingData?.mAdLoad?.adSource?.code == SdkEnum.TYPE_YouT.code) AdnTypeEnum.YT_NON_BIDDING else AdnTypeEnum.OTHER,
                LoseReasonEnum.PRICE_LOW,
                null
            )
        }
    }

    fun load(context: Context, loadAd: LoadAd) {
        // Callers must pass an Activity, because any other Context makes this cast throw
        // ClassCastException.
        this.mContext = context as Activity
        this.adLoad = loadAd
        val params = SAAllianceAdParams()
        params.setPosId(loadAd.codeId)
        params.setMute(true)
        params.setAdCount(1)
        mSAAllianceAdSdk = SAAllianceAdSdk.getSAAllianceAdManager()
            .createSAAllianceAd(mContext)
        mSAAllianceAdSdk?.loadSARewardAd(params, RewardVideoLoadListener(this, loadAd))
    }

    override fun notifyWin(binddingData: BinddingData?, binddingDataLow: BinddingData?) {
        if (mSAAllianceAdSdk != null) {
            mSAAllianceAdSdk?.notifyBiddingWin(
                getBindingPrice(binddingDataLow).toFloat(),
                CurrencyEnum.CNY,
                if (binddingDataLow?.mAdLoad?.adSource?.code == SdkEnum.TYPE_YouT.code) AdnTypeEnum.YT_NON_BIDDING else AdnTypeEnum.OTHER,
                null
            )
        }
    }

    override fun destroy4() {
        mSARewardVideoAd?.destroy()
        // Dropping the SDK handle makes isReady return false and turns show, notifyWin and
        // notifyLoss into no-ops.
        mSAAllianceAdSdk = null
    }

    override fun isReady(): Boolean {
        // Readiness becomes true as soon as load has created the SDK object, whether or not the
        // load result has arrived.
        return mSAAllianceAdSdk != null
    }

    fun getLoadCallBack(): ((Pair<Boolean, BaseAdController>) -> Unit)? {
        return mLoadCallBack
    }

    companion object {
        @JvmStatic
        fun getSimpleName(loader: AllianceRewardVideoLoader): String {
            return loader.simpleName
        }

        @JvmStatic
        fun setRewardVideoAd(loader: AllianceRewardVideoLoader, rewardVideoAd: SARewardVideoAd?) {
            // Stores the reward ad that show attaches its listener to and destroy4 destroys.
            loader.mSARewardVideoAd = rewardVideoAd
        }
    }
}
