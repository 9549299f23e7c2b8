/*
 * Loads and shows a single interstitial ad and reports bidding results to it. load builds an
 * AdRequest from the code id, then creates an InterstitialAd whose events go to an
 * InterstitialAdListenerAdapter holding this loader. show, isReady, the win and loss notifications
 * and destroy4 all act on that stored ad. While it is null, isReady reports false and the other
 * calls do nothing.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.milavex.sdk.api.AdRequest
import com.milavex.sdk.api.InterstitialAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 *   loadInterstitial___Milavex
 */
class MilavexInterstitialLoader(
								private val mLoadCallBack: (Pair<Boolean/*isSuccess*/, BaseAdController>) -> Unit) : BaseAdController() {

	var simpleName: String = "loadInterstitial___Milavex"
	private var mInterstitialAd: InterstitialAd? = null
	private var mContext: Activity? = null

	internal val interstitialAd: InterstitialAd?
		get() = mInterstitialAd

	internal fun getLoadCallBack(): (Pair<Boolean, BaseAdController>) -> Unit = mLoadCallBack

	override fun isReady(): Boolean {
		AdUtils.logWarn(simpleName + "___isReady=" + mInterstitialAd?.isReady, getAdLoad())
		return mInterstitialAd != null && mInterstitialAd!!.isReady && mInterstitialAd != null
	}

	override fun show() {
		// Shows on getShowActivity(), not on the Activity saved by load.
		mInterstitialAd?.showAd(getShowActivity())

	}

	public fun load(context: Context, loadAd: LoadAd) {
		adLoad = loadAd
		// The context must be an Activity; any other Context fails this cast.
		mContext = context as Activity
		val adRequest = AdRequest.Builder().setCodeId(loadAd.codeId).build()
		mInterstitialAd = InterstitialAd(adRequest, InterstitialAdListenerAdapter(this, loadAd))

		mInterstitialAd!!.loadAd()
	}

	public override fun notifyLoss(binddingData: BinddingData?) {
		val lossInfo = HashMap<String,Any>()
		lossInfo.put("winPrice", BaseAdController.getBindingPrice(binddingData))
		// The loss report carries the winner's binding price, plus the same thirdMediation tag
		// that notifyWin sends.
		lossInfo.put("thirdMediation", "Acme_Mediation")
		this.mInterstitialAd?.sendLossNotification(lossInfo)
	}


	override fun notifyWin(winBindingData: BinddingData?, loseBindingData: BinddingData?) {
		val winInfo: MutableMap<String, Any> = HashMap()
		winInfo["expectCostPrice"] = BaseAdController.getBindingPrice(winBindingData)
		winInfo["highestLossPrice"] = BaseAdController.getBindingPrice(loseBindingData)
		winInfo["thirdMediation"] = "Acme_Mediation"
		this.mInterstitialAd?.sendWinNotification(winInfo)

	}

	public override fun destroy4() {
		mInterstitialAd?.destroyAd()
		// Clearing the reference makes isReady false and turns later show and notify calls into
		// no-ops.
		mInterstitialAd = null
	}


}
