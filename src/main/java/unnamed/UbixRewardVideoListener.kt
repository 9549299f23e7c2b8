/*
 * Maps a reward-video SDK's events onto UBiXRewardVideoAd and its rewardVideoListener. Loading
 * takes two steps: onAdLoadSucceed only records the price as ecpm, and the true load callback
 * waits for onVideoCached. onError records adError and reports false. Playback events become show,
 * click, complete, close and reward calls. Play start is only logged, and onVideoRewarded is
 * ignored.
 */
package unnamed

import android.util.Pair
import com.teltalor.sdk.loadAd.model.LoadAd
import com.ubix.ssp.open.AdError
import com.ubix.ssp.open.video.UBiXRewardInfo
import com.ubix.ssp.open.video.UBiXRewardVideoAdListener

class UbixRewardVideoListener(private val loader: UBiXRewardVideoAd, private val loadAd: LoadAd) : UBiXRewardVideoAdListener {
    override fun onAdLoadSucceed() {
        // The price is read from the loader's mUBiXRewardVideoAd, which must already be set when
        // the SDK calls back. If it is null, ecpm becomes 0.
        loader.ecpm = (loader.mUBiXRewardVideoAd?.price ?: 0).toInt()
        AdUtils.logWarn("${loader.simpleName}___onAdLoadSucceed${if (AdDebugConfig.isShowPrice()) "___cpm=${loader.ecpm}___" else ""}", this.loadAd)

    }

    override fun onVideoCached() {

        loader.loadCallBack?.invoke(Pair.create(true, loader))
    }

    override fun onError(error: AdError?) {
        AdUtils.logWarn("${loader.simpleName}___onError___code=${error?.errorCode},msg=${error?.errorMessage}", this.loadAd)
        loader.adError = com.teltalor.sdk.loadAd.model.AdError(error?.errorCode.toString(), error?.errorMessage)
        loader.loadCallBack?.invoke(Pair.create(false, loader))
    }

    override fun onAdExposed() {
        AdUtils.logWarn("${loader.simpleName}___onAdExposed", this.loadAd)
        loader.rewardVideoListener?.onShow()
    }

    override fun onVideoClicked() {
        AdUtils.logWarn("${loader.simpleName}___onVideoClicked", this.loadAd)
        loader.rewardVideoListener?.onClick()
    }

    override fun onVideoPlayStarted() {
        AdUtils.logWarn("${loader.simpleName}___onVideoPlayStarted", this.loadAd)
    }

    override fun onVideoPlayCompleted() {
        AdUtils.logWarn("${loader.simpleName}___onVideoPlayCompleted", this.loadAd)
        loader.rewardVideoListener?.onVideoComplete()
    }

    override fun onVideoSkipped() {
        AdUtils.logWarn("${loader.simpleName}___onVideoSkipped", this.loadAd)
        // A skip is forwarded as a close, the same as onAdClosed.
        loader.rewardVideoListener?.onAdClose()
    }

    override fun onVideoRewarded() {
    }


    override fun onVideoRewardVerify(isRewarded: Boolean, rewardInfo: UBiXRewardInfo?) {
        AdUtils.logWarn("${loader.simpleName}___onVideoRewardVerify___isRewarded=${isRewarded},rewardedInfo=${rewardInfo}", this.loadAd)
        // Only a verified reward reaches onRewardVerify. When isRewarded is false, the event is
        // only logged.
        if (isRewarded) {
            loader.rewardVideoListener?.onRewardVerify()
        }
    }

    override fun onAdClosed() {
        AdUtils.logWarn("${loader.simpleName}___onAdClosed", this.loadAd)
        loader.rewardVideoListener?.onAdClose()
    }


}
