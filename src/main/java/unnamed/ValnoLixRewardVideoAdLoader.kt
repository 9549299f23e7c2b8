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
    val mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit
) : BaseAdController() {

    private var mBiddingData: IValnoLixBiddingAdData? = null
    private var mContext: Context? = null
    private var mValnoLixRewardVideoAd: ValnoLixRewardVideoAd? = null
    private var simpleName = "loadRewardVideo___" + "JuT"

    override fun isReady(): Boolean {
        AdUtils.logWarn(simpleName + "___isReady=" + mValnoLixRewardVideoAd?.isValid, adLoad)
        // This parses as (isValid ?: false) && ad != null, so a missing or destroyed ad reads as
        // not ready.
        return mValnoLixRewardVideoAd?.isValid ?: false && mValnoLixRewardVideoAd != null
    }

    override fun show() {
        // Without showActivity, show does nothing.
        showActivity?.also { activity: Activity ->
            mValnoLixRewardVideoAd?.show(activity)
        }
    }

    override fun notifyWin(winPrice: BinddingData, loseInfo: BinddingData) {
        // Win and loss are reported only after onAdExpSuccess has stored the bidding data. Before
        // that they are dropped.
        mBiddingData?.also {
            it.notifyWin(getBindingPrice(winPrice))
        }
    }

    override fun notifyLoss(remoteLoseInfo: BinddingData) {
        mBiddingData?.also {
            // A loss is always reported with the PRICE_FILTER reason and an empty extra string.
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
        // The listener is anonymous so its callbacks can set this loader's ecpm, adError and
        // bidding data.
        mValnoLixRewardVideoAd = ValnoLixRewardVideoAd(context,adSlot, object : ValnoLixNativeAdListener() {
            override fun onAdExpSuccess(biddingAd: IValnoLixBiddingAdData) {
                // The bidding data and ecpm are set before the success callback, so the caller can
                // compare prices and later call notifyWin or notifyLoss.
                mBiddingData = biddingAd
                ecpm = biddingAd.price.toInt()
                AdUtils.logWarn(simpleName + "___onAdExpSuccess" + (if(AdDebugConfig.isShowPrice) "___cpm="+ ecpm+"___" else ""), loadAd)
                mLoadCallBack?.invoke(Pair.create(true,this@ValnoLixRewardVideoAdLoader))
            }
            override fun onAdClick() {
                AdUtils.logWarn(simpleName + "___onAdClick", loadAd)
                rewardVideoListener?.onClick()
            }

            override fun onAdClose() {
                AdUtils.logWarn(simpleName + "___onAdClose", loadAd)
                rewardVideoListener?.onAdClose()
            }

            override fun onVideoComplete() {
                AdUtils.logWarn(simpleName + "___onVideoComplete", loadAd)
                rewardVideoListener?.onPlayCompleted()
            }

            override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int) {
                AdUtils.logWarn(simpleName + "___onRewardVerify=$rewardVerify", loadAd)
                // The reward is forwarded only when verified. rewardAmount is not used.
                if (rewardVerify) {
                    rewardVideoListener?.onRewardVerify()
                }
            }

            override fun onSkippedVideo() {
                AdUtils.logWarn(simpleName + "___onSkippedVideo", loadAd)
                // A skip is reported to the caller as a close, the same as onAdClose.
                rewardVideoListener?.onAdClose()
            }

            override fun onAdShow() {
                AdUtils.logWarn(simpleName + "___onAdShow", loadAd)
                rewardVideoListener?.onShow()
            }

            override fun onAdExpFailed(errCode: Int, errMsg: String?) {
                AdUtils.logWarn(simpleName + "___onAdExpFailed___code=$errCode,message=$errMsg", loadAd)
                adError = AdError(errCode.toString(),errMsg)
                mLoadCallBack?.invoke(Pair.create(false,this@ValnoLixRewardVideoAdLoader))
            }

        })
        // Loading starts only after the ad object and its listener exist.
        mValnoLixRewardVideoAd?.loadAd()
    }

    override fun destroy4() {
        mValnoLixRewardVideoAd?.destroy()
        // After destroy the reference is cleared, so isReady returns false and show does nothing.
        mValnoLixRewardVideoAd = null
    }
}
