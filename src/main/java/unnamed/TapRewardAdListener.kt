/*
 * Translates reward-ad SDK events into the AdvistaRewardVideoAd's own callbacks. The load outcome
 * goes through loadCallBack: onLoadError reports failure with an AdError, and success is reported
 * only in onResourceReady, not in onAdLoaded, which just stores the TemplateAd and its eCPM.
 * Display events such as click, exposure, close, skip, show errors and reward go to
 * rewardVideoListener, mostly after a log line, and are dropped when that listener is null.
 */
package unnamed

import android.util.Pair
import com.jiaads.advista.mob.ad.AdControllerProxy
import com.jiaads.advista.mob.ad.TemplateAd
import com.jiaads.advista.mob.ad.listener.RewardAdListener
import com.jiaads.advista.mob.ad.listener.RewardInfo
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.rewardvideo.AdRewardVideoListener

class TapRewardAdListener(
    private val rewardVideoAd: AdvistaRewardVideoAd,
    private val loadAd: LoadAd
) : RewardAdListener {
    override fun onAdClicked() {
        AdUtils.logWarn(rewardVideoAd.simpleName +"___onAdClicked",loadAd)
        val listener: AdRewardVideoListener? = rewardVideoAd.rewardVideoListener
        listener?.onClick()

    }

    override fun onAdClosed() {
        AdUtils.logWarn(rewardVideoAd.simpleName +"___onAdClosed",loadAd)
        rewardVideoAd.rewardVideoListener?.onAdClose()
    }

    override fun onAdExposure() {
        AdUtils.logWarn(rewardVideoAd.simpleName +"___onAdExposure",loadAd)
        rewardVideoAd.rewardVideoListener?.onShow()
    }

    override fun onAdExposureFailed(code: Int, message: String?) {
        AdUtils.logWarn(rewardVideoAd.simpleName + "___onAdExposureFailed___code=$code,message=$message",loadAd)
        rewardVideoAd.rewardVideoListener?.onShowFail("onAdExposureFailed___code=$code,message=$message")
    }

    override fun onAdLoaded(ad: TemplateAd?) {
        // The ad and its eCPM are saved here so they are in place before onResourceReady signals
        // success.
        rewardVideoAd.templateAd = ad
        val adControllerProxy: AdControllerProxy? = rewardVideoAd.templateAd?.adControllerProxy
        // A missing ad or proxy gives an eCPM of 0.
        rewardVideoAd.ecpm = adControllerProxy?.getECPM() ?: 0
        AdUtils.logWarn(rewardVideoAd.simpleName + "___onAdSucceed" + (if(AdDebugConfig.isShowPrice()) "___cpm="+ rewardVideoAd.ecpm+"___" else ""),loadAd)
    }

    override fun onAdSkipped() {
        AdUtils.logWarn(rewardVideoAd.simpleName +"___onAdSkipped",loadAd)
        // A skip reaches the app as a close, the same as onAdClosed.
        rewardVideoAd.rewardVideoListener?.onAdClose()
    }

    override fun onLoadError(code: Int, message: String?) {
        AdUtils.logWarn(rewardVideoAd.simpleName +"___onAdFailed___code=$code,message=$message",loadAd)
        rewardVideoAd.adError = AdError(code.toString(),message)
        // Failure is reported with the ad object itself so the receiver can read the adError just
        // set.
        rewardVideoAd.loadCallBack?.invoke(Pair.create(false,rewardVideoAd))
    }

    override fun onResourceReady() {
        AdUtils.logWarn(rewardVideoAd.simpleName + "___onResourceReady",loadAd)
        rewardVideoAd.loadCallBack?.invoke(Pair.create(true,rewardVideoAd))
    }

    override fun onRewardVerify(info: RewardInfo?) {
        // A null info or an invalid reward is dropped without any log line.
        if (info?.isRewardValid() == true) {
            rewardVideoAd.rewardVideoListener?.onRewardVerify()
        }
    }

    override fun onShowError(code: Int, message: String?) {
        AdUtils.logWarn(rewardVideoAd.simpleName +"___onShowError___code=$code,message=$message",loadAd)
        rewardVideoAd.rewardVideoListener?.onShowFail("onShowError___code=$code,message=$message")
    }
}
