/*
 * Turns Tap reward-video load callbacks into results on a TapRewardVideoLoader, reporting through
 * its load callback as a Pair of a success flag and the loader. Success is signalled on the cached
 * callback, not on load.
 */
package unnamed

import android.util.Pair
import com.tapsdk.tapad.TapAdNative
import com.tapsdk.tapad.TapRewardVideoAd
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class TapRewardAdListener2(
    private val tapRewardVideoLoader: TapRewardVideoLoader,
    private val adLoad: LoadAd
) : TapAdNative.RewardVideoAdListener {
    override fun onError(errorCode: Int, message: String?) {
        AdUtils.logWarn(
            "${tapRewardVideoLoader.getSimpleName()}___onSplashAdLoadFail___code=$errorCode,message=$message",
            adLoad
        )
        // The error code is kept as a string in the SDK's own AdError.
        tapRewardVideoLoader.adError = AdError(errorCode.toString(), message)
        tapRewardVideoLoader.getLoadCallBack()?.invoke(Pair.create(false, tapRewardVideoLoader))
    }

    override fun onRewardVideoAdLoad(ad: TapRewardVideoAd?) {
    }

    override fun onRewardVideoCached(ad: TapRewardVideoAd?) {
        AdUtils.logWarn(
            "${tapRewardVideoLoader.getSimpleName()}___onRewardVideoCached${if (AdDebugConfig.isShowPrice) "___cpm=${tapRewardVideoLoader.getEcpm()}___" else ""}",
            adLoad
        )
        tapRewardVideoLoader.setTapRewardVideoAd(ad)
        // The price is truncated to Int, so 35.7 becomes 35; a null ad or price gives 0.
        tapRewardVideoLoader.setEcpm(tapRewardVideoLoader.getTapRewardVideoAd()?.getPrice()?.toInt() ?: 0)
        // Attached before the success callback so that show-time events already reach
        // TapRewardVideoListener.
        tapRewardVideoLoader.getTapRewardVideoAd()?.setRewardAdInteractionListener(
            TapRewardVideoListener(
                tapRewardVideoLoader,
                adLoad
            )
        )
        tapRewardVideoLoader.getLoadCallBack()?.invoke(Pair.create(true, tapRewardVideoLoader))
    }

}
