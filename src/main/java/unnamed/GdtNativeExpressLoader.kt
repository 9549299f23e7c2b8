/*
 * Loads native express ads through the GDT SDK and reports bidding results to them. load builds a
 * NativeExpressAD with full-width, auto-height sizing and video options taken from the LoadAd
 * config, and routes its events to a NativeExpressAdListener that holds this loader. adNativeList
 * holds the ad views that notifyWin, notifyLoss and destroy4 iterate over. bindAdView attaches a
 * feedback callback to a view and, for video views, a media callback.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.comm.constants.AdPatternType
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 *   loadDrawAd___GDT
 */
class GdtNativeExpressLoader(private val mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit) : BaseAdController() {
	var simpleName: String = "loadDrawAd___GDT"
	private var mNativeExpressAD: NativeExpressAD? = null
	private var mContext: Context? = null
	/**
	 * Internal, so it can be filled from elsewhere in the module. Every view in it receives the
	 * bid results and is destroyed by destroy4.
	 */
	internal var adNativeList: MutableList<NativeExpressADView> = ArrayList<NativeExpressADView>()

	/**
	 * Read only by notifyLoss to choose lossReason; nothing in this class sets it.
	 */
	var isLoadSuccess: Boolean = false

	override fun isReady(): Boolean {
		return true
	}

	override fun show() {

	}

	fun getLoadCallBack(): (Pair<Boolean, BaseAdController>) -> Unit {
		return mLoadCallBack
	}

	public override fun notifyLoss(binddingData: BinddingData?) {
		val lossInfo = HashMap<String, Any>()
		lossInfo.put("winPrice", BaseAdController.getBindingPrice(binddingData))
		// lossReason is 1 when this loader had loaded successfully and 2 otherwise.
		if (isLoadSuccess) {
			lossInfo.put("lossReason", 1)
		} else {
			lossInfo.put("lossReason", 2)
		}
		// adnId depends on the winning source: 2 for a GDT source with bindingType 1, 1 for any
		// other GDT source, and 4 for a non-GDT source or a null binding.
		if (binddingData?.mAdLoad?.adSource?.code == SdkEnum.TYPE_GDT.code) {
			if (binddingData?.mAdLoad?.bindingType == 1) {
				lossInfo.put("adnId", 2)
			} else {
				lossInfo.put("adnId", 1)
			}
		} else {
			lossInfo.put("adnId", 4)
		}

		for (nativeExpressADView in adNativeList) {
			nativeExpressADView.sendLossNotification(lossInfo)
		}
	}

	public override fun destroy4() {
		for (nativeExpressADView in adNativeList) {
			nativeExpressADView.destroy()
		}
		// Cleared after destroying so that later bid notifications reach no destroyed view.
		adNativeList.clear()
	}

	public fun load(context: Context, loadAd: LoadAd) {
		adLoad = loadAd
		mContext = context

		// Autoplay policy 1 is passed through unchanged; autoplay and detail-page audio are muted
		// only when videoMuted equals 1.
		val videoOption: VideoOption = VideoOption.Builder()
				.setAutoPlayPolicy(1)
				.setAutoPlayMuted(loadAd.videoMuted == 1) // 按配置设置自动播放静音
				.setDetailPageMuted(loadAd.videoMuted == 1).build() // 按配置设置详情页静音
		val adSize = ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT)
		mNativeExpressAD = NativeExpressAD(mContext, adSize, loadAd.codeId, NativeExpressAdListener(this, loadAd))
		mNativeExpressAD = mNativeExpressAD?.also {
			it.setVideoOption(videoOption)
		}
		// Requests loadCount ads, defaulting to 1 when the config leaves it null.
		mNativeExpressAD!!.loadAD(loadAd.loadCount ?: 1);
	}

	public override fun notifyWin(winBindingData: BinddingData?, loseBindingData: BinddingData?) {
		val winInfo: MutableMap<String, Any> = HashMap()
		// The winner's price is sent as the expected cost and the loser's price as the highest
		// loss; every stored view gets the same map.
		winInfo["expectCostPrice"] = BaseAdController.getBindingPrice(winBindingData)
		winInfo["highestLossPrice"] = BaseAdController.getBindingPrice(loseBindingData)
		for (nativeExpressADView in adNativeList) {
			nativeExpressADView.sendWinNotification(winInfo)
		}
	}

	fun bindAdView(mNativeExpressADView: NativeExpressADView) {

		// 绑定广告和负反馈的关系
		mNativeExpressADView.setNegativeFeedbackListener(NegativeFeedbackCallback(this))
		val boundData = mNativeExpressADView.boundData
		// The media listener is attached only for the native video pattern; a view with no bound
		// data gets only the feedback listener.
		if (boundData != null && boundData.adPatternType == AdPatternType.NATIVE_VIDEO) {
			AdUtils.logWarn(simpleName + "___设置视频播放监听", getAdLoad())
			mNativeExpressADView.setMediaListener(NativeExpressMediaCallback(this))
		}
	}

	companion object {
		@JvmStatic
		fun getSimpleName(loader: GdtNativeExpressLoader) = loader.simpleName
	}
}
