/*
 * Bridges reward-video SDK callbacks to the owning RewardVideoLoader. Each callback logs its event
 * under the loader's simpleName, then forwards display events to the loader's rewardVideoListener
 * and load results to its loadCallBack. Loading counts as successful only when the video download
 * finishes, which also sets the loader's ecpm; onAdLoaded itself only logs. On failure, an AdError
 * is stored on the loader before the callback receives false.
 */
package unnamed

import android.util.Pair
import com.baidu.mobads.sdk.api.RewardVideoAd
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

internal class BaiduRewardVideoListener(var loader: RewardVideoLoader, var loadAd: LoadAd) : RewardVideoAd.RewardVideoAdListener {
	override fun onAdShow() {
		AdUtils.logWarn(loader.simpleName + "___onAdShow", loadAd)
		if (loader.rewardVideoListener != null) {
			loader.rewardVideoListener!!.onShow()
		}
	}

	override fun onAdClick() {
		AdUtils.logWarn(loader.simpleName + "___onAdClick", loadAd)
		if (loader.rewardVideoListener != null) {
			loader.rewardVideoListener!!.onClick()
		}
	}

	override fun onAdClose(playScale: Float) {
		AdUtils.logWarn(loader.simpleName + "___onAdClose", loadAd)
		if (loader.rewardVideoListener != null) {
			loader.rewardVideoListener!!.onAdClose()
		}
	}

	override fun onVideoDownloadSuccess() {
		// The SDK's ecpmLevel string is parsed as an integer, so a level of "35" sets ecpm to 35;
		// a null or empty level gives 0.
		loader.ecpm = if (loader.mRewardVideoAd?.ecpmLevel?.isNotEmpty() == true)
			Integer.parseInt(loader.mRewardVideoAd?.ecpmLevel ?: "0")
		else 0
		AdUtils.logWarn(
			loader.simpleName + "___onVideoDownloadSuccess" + (if (AdDebugConfig.isShowPrice()) "___cpm=" + loader.ecpm + "___" else ""), loadAd)
		if (loader.loadCallBack != null) {
			loader.loadCallBack!!(Pair.create(true, loader))
		}
	}

	override fun onVideoDownloadFailed() {
		AdUtils.logWarn(loader.simpleName + "___onVideoDownloadFailed", loadAd)
		if (loader.rewardVideoListener != null) {
			// A download failure goes to the display listener as a show failure, not to
			// loadCallBack.
			loader.rewardVideoListener!!.onShowFail("onVideoDownloadFailed")
		}
	}

	override fun playCompletion() {
		AdUtils.logWarn(loader.simpleName + "___playCompletion", loadAd)
		if (loader.rewardVideoListener != null) {
			loader.rewardVideoListener!!.onVideoComplete()
		}
	}

	override fun onAdSkip(playScale: Float) {
		AdUtils.logWarn(loader.simpleName + "___onAdSkip", loadAd)
	}

	override fun onAdFailed(message: String) {
		AdUtils.logWarn(loader.simpleName + "___onAdFailed___error=" + message, loadAd)
		// Set before the callback fires so the receiver of (false, loader) can read the message;
		// the error code is left empty.
		loader.adError = AdError("", message)
		if (loader.loadCallBack != null) {
			loader.loadCallBack!!(Pair.create(false, loader))
		}
	}

	override fun onAdLoaded() {
		AdUtils.logWarn(loader.simpleName + "___onAdLoaded", loadAd)

	}

	override fun onRewardVerify(rewardVerify: Boolean, map: Map<*, *>?) {
		// Forwarded only when verification passed; the extra map is ignored.
		if (rewardVerify) {
			if (loader.rewardVideoListener != null) {
				loader.rewardVideoListener!!.onRewardVerify()
			}
		}
	}

}
