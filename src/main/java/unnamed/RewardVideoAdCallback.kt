/*
 * Relays reward video events from the SDK listener to the wrapper's rewardVideoListener, logging
 * each one through AdUtils.logWarn and Log.e. Only onAdLoad and onNoAd end the load phase. Each
 * first writes a result field on adWrapper, ecpm or adError, and then invokes mLoadCallBack with
 * true or false. Video, exposure and download failures reach the listener as onShowFail with a
 * prefixed message, and onRewarded passes on only a granted reward.
 */
package unnamed

import android.os.Bundle
import android.util.Log
import android.util.Pair
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.talnobex.common.Ilistener.XAdRewardVideoListener

/**
 * Keeps no state of its own, and loadAd is used only for logging.
 */
class RewardVideoAdCallback(
    val adWrapper: TalnobexRewardVideoAd,
    val loadAd: LoadAd?
) : XAdRewardVideoListener {
    override fun onAdClose() {
        AdUtils.logWarn(adWrapper.simpleName + "___onAdClose", loadAd)
        Log.e("wm_log==", "onAdClose")
        adWrapper.rewardVideoListener?.onAdClose()

    }

    override fun onRewarded(b: Boolean, bundle: Bundle?) {
        AdUtils.logWarn(adWrapper.simpleName + "___onRewarded", loadAd)
        Log.e("wm_log==", "onRewarded")
        // When b is false, the reward is logged but onRewardVerify is not called.
        if (b) adWrapper.rewardVideoListener?.onRewardVerify()

    }

    override fun onNoAd(s: String?) {
        AdUtils.logWarn(adWrapper.simpleName + "___onNoAd___error=" + s, loadAd)
        Log.e("wm_log==", "onNoAd___error=" + s)
        // The error code becomes a String by concatenation with a literal. It is stored before the
        // false callback, so the caller can read it.
        adWrapper.adError = AdError(
            "" + ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.code,
            s
        )
        adWrapper.mLoadCallBack.invoke(
            Pair.create(
                false,
                adWrapper
            )
        )
    }

    override fun onExposure() {
        AdUtils.logWarn(adWrapper.simpleName + "___onExposure", loadAd)
        Log.e("wm_log==", "onExposure")
        adWrapper.rewardVideoListener?.onShow()

    }

    override fun onVideoComplete() {
        AdUtils.logWarn(adWrapper.simpleName + "___onVideoComplete", loadAd)
        Log.e("wm_log==", "onVideoComplete")
        adWrapper.rewardVideoListener?.onVideoComplete()

    }

    override fun onVideoError(s: String?) {
        AdUtils.logWarn(adWrapper.simpleName + "___onVideoError", loadAd)
        Log.e("wm_log==", "onVideoError___error=" + s)
        // The SDK message is embedded in the text: s = null gives "onVideoError___error=null".
        adWrapper.rewardVideoListener?.onShowFail("onVideoError___error=$s")

    }

    override fun onClick() {
        AdUtils.logWarn(adWrapper.simpleName + "___onClick", loadAd)
        Log.e("wm_log==", "onClick")
        adWrapper.rewardVideoListener?.onClick()

    }

    override fun onExposureFailed(s: String?) {
        AdUtils.logWarn(adWrapper.simpleName + "___onExposureFailed", loadAd)
        Log.e("wm_log==", "onExposureFailed___error=" + s)
        adWrapper.rewardVideoListener?.onShowFail("onExposureFailed___error=$s")

    }

    override fun onAdDownloadFail(s: String?) {
        AdUtils.logWarn(adWrapper.simpleName + "___onAdDownloadFail", loadAd)
        Log.e("wm_log==", "onAdDownloadFail")
        adWrapper.rewardVideoListener?.onShowFail("onAdDownloadFail___error=$s")

    }

    /**
     * Like onAdRequest, download success is only logged and nothing is forwarded.
     */
    override fun onAdDownloadSuccess() {
        AdUtils.logWarn(adWrapper.simpleName + "___onAdDownloadSuccess", loadAd)
        Log.e("wm_log==", "onAdDownloadSuccess")
    }

    override fun onAdLoad() {
        AdUtils.logWarn(adWrapper.simpleName + "___onAdLoad", loadAd)
        Log.e("wm_log==", "onAdLoad")
        // ecpm is set before the success callback. If mWMAdRewardVideoAd or its ecpm is null, ecpm
        // becomes 0.
        adWrapper.ecpm = adWrapper.mWMAdRewardVideoAd?.ecpm?:0

        adWrapper.mLoadCallBack.invoke(
            Pair.create(
                true,
                adWrapper
            )
        )
    }

    override fun onAdRequest() {
        AdUtils.logWarn(adWrapper.simpleName + "___onAdRequest", loadAd)
        Log.e("wm_log==", "onAdRequest")
    }
}
