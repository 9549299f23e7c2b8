/*
 * Handles load results for an interstitial requested by HxInterstitialLoader. On failure it copies
 * the SDK error's code and message onto the loader as the SDK-neutral AdError and reports false.
 * On success it records ecpm, installs an HxInterstitialListener for display events and reports
 * true.
 */
package unnamed

import android.util.Pair
import com.welbetia.sdk.api.AdError
import com.welbetia.sdk.api.interstitial.HXInterstitialAd
import com.welbetia.sdk.api.interstitial.HXInterstitialAdListener
import com.teltalor.sdk.loadAd.model.LoadAd

internal class WelbetiaInterstitialListener(val loader: HxInterstitialLoader,val loadAd: LoadAd) :
	HXInterstitialAdListener {

	override fun onAdLoadError(error: AdError?) {
		AdUtils.logWarn(
			HxInterstitialLoader.getTagName(loader) + "___onAdLoadError___code=" + error?.code + ",message=" + error?.msg,
			loadAd
		)

		// When the SDK passes no error, error?.code.toString() yields the text "null".
		loader.adError = com.teltalor.sdk.loadAd.model.AdError(
			error?.code.toString(),
			error?.msg
		)

		if (loader.getLoadCallBack() != null) {
			loader.getLoadCallBack()(Pair.create(false, loader))
		}
	}

	override fun onAdLoadSuccess(ad: HXInterstitialAd?) {

		// ecpm is read from the ad stored on the loader, not from the ad passed in; with no stored
		// ad or ecpm it is 0.
		loader.ecpm = HxInterstitialLoader.getInterstitialAd(loader)?.ecpm?.toInt() ?: 0

		AdUtils.logWarn(
			HxInterstitialLoader.getTagName(loader) +
					"___onAdLoadSuccess" +
					if (AdDebugConfig.isShowPrice()) {
						"___cpm=" + loader.ecpm +
								"___"
					} else {
						""
					},
			loadAd = loadAd
		)

		//设置ad插屏交互监听
		ad?.setInteractionListener(HxInterstitialListener(loader,loadAd))

		if (loader.getLoadCallBack() != null) {
			loader.getLoadCallBack()(Pair.create(true, loader))
		}
	}
}
