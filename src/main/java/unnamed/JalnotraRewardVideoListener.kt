/*
 * Translates Jalnotra reward-video callbacks into the adapter's two outlets. Load outcomes go to
 * the adapter's load callback as Pair(success, adapter): onVideoReady reports success and
 * onFailedReceivedVideo reports failure. Playback events (start, click, finish, reward, close,
 * play error) go to the adapter's optional rewardVideoListener and are skipped when it is null.
 * Every callback first logs a line prefixed with the adapter's simple name.
 */
package unnamed

import android.util.Pair

import com.jalnotra.open.interfaces.AdViewVideoListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * Maps Jalnotra video callbacks onto the adapter's load callback and reward listener.
 */
class JalnotraRewardVideoListener(private val adapter: JalnotraRewardVideoAdapter,
                                 private val loadAd: LoadAd) : AdViewVideoListener {
    override fun onFailedReceivedVideo(error: String?) {
        AdUtils.logWarn("${adapter.getSimpleName()}___onFailedReceivedVideo___error=$error", loadAd)
        // The error is stored on the adapter before the failure callback fires, so whoever
        // receives Pair(false, adapter) can read it from the adapter.
        adapter.adError = AdError(ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.code.toString(),error)
        adapter.getLoadCallBack().invoke(Pair.create(false, adapter))
    }

    override fun onPlayedError(error: String?) {
        AdUtils.logWarn("${adapter.getSimpleName()}___onPlayedError=$error", adapter.adLoad)
        adapter.rewardVideoListener?.onShowFail("onPlayedError=$error")
    }

    /**
     * Receiving the video only logs; load success is reported later, from onVideoReady.
     */
    override fun onReceivedVideo() {
        AdUtils.logWarn("${adapter.getSimpleName()}___onReceivedVideo", adapter.adLoad)
    }

    override fun onRewarded(message: String?) {
        AdUtils.logWarn("${adapter.getSimpleName()}___onRewarded", adapter.adLoad)
        adapter.rewardVideoListener?.onRewardVerify()
    }

    override fun onVideoClicked() {
        AdUtils.logWarn("${adapter.getSimpleName()}___onVideoClicked", adapter.adLoad)
        adapter.rewardVideoListener?.onClick()
    }

    override fun onVideoClosed() {
        AdUtils.logWarn("${adapter.getSimpleName()}___onVideoClosed", adapter.adLoad)
        adapter.rewardVideoListener?.onAdClose()
    }

    override fun onVideoFinished() {
        AdUtils.logWarn("${adapter.getSimpleName()}___onVideoFinished", adapter.adLoad)
        adapter.rewardVideoListener?.onVideoComplete()
    }

    override fun onVideoReady() {
        // ecpm is the ad price truncated to Int (12.7 becomes 12), or 0 when the ad or its price
        // is null; it is set before the success callback so the receiver sees the price.
        adapter.ecpm = JalnotraRewardVideoAdapter.getVideoManagerAd(adapter)?.price?.toInt() ?: 0
        AdUtils.logWarn("${adapter.getSimpleName()}___onVideoReady" + if (AdDebugConfig.isShowPrice()) "___cpm=${adapter.ecpm}___" else "", adapter.adLoad)
        adapter.getLoadCallBack().invoke(Pair.create(true, adapter))
    }

    override fun onVideoStartPlayed() {
        AdUtils.logWarn("${adapter.getSimpleName()}___onVideoStartPlayed", adapter.adLoad)
        adapter.rewardVideoListener?.onShow()
    }
}
