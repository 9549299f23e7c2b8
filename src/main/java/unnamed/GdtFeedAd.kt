/*
 * Wraps a native express feed ad request from the com.qq.e ads library in the BaseAdController
 * contract. loadAd saves the request and context, builds a full-width, auto-height size and a
 * video option whose muting follows videoMuted == 1, then starts the load with a
 * GdtNativeExpressListener built from this controller and the request. The loaded views sit in
 * adNativeList, which the win and loss notifications walk and destroy4 tears down; setupAdView
 * attaches listeners to each view. isReady always returns true and show does nothing.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class GdtFeedAd(val mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit) : BaseAdController() {

    var simpleName = "loadFeedAd___GDT"
    private var mNativeExpressAD: NativeExpressAD? = null
    /**
     * Views gathered for this load; notifyWin, notifyLoss and destroy4 each act on every view in
     * it.
     */
    val adNativeList = mutableListOf<NativeExpressADView>()
    private var mContext: Context? = null
    /**
     * notifyLoss reports lossReason 1 while this is true and 2 otherwise.
     */
    var isLoadSuccess = false

    fun loadAd(context: Context, loadAd: LoadAd) {
        adLoad = loadAd
        mContext = context

        // 创建广告参数
        val adSize: ADSize = ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT) // 创建广告尺寸对象，宽度占满、高度自适应
        // 视频播放设置
        val builder = VideoOption.Builder().setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS)
            .setAutoPlayMuted(loadAd.videoMuted == 1).setDetailPageMuted(loadAd.videoMuted == 1).build()

        // 加载广告
        mNativeExpressAD = NativeExpressAD(
            mContext, adSize, loadAd.codeId, GdtNativeExpressListener(this, loadAd)
        )
        mNativeExpressAD?.setVideoOption(builder) // 设置视频播放的一些属性，包括广告资源在Wi-Fi网络下是否自动播放、是否开启声音等
        // A null loadCount requests one ad.
        mNativeExpressAD?.loadAD(loadAd.loadCount ?: 1)
    }

    override fun destroy4() {
        adNativeList.forEach {
            it.destroy()
        }
        // Clearing after destroying keeps later win or loss notifications from reaching destroyed
        // views.
        adNativeList.clear()
    }

    override fun isReady(): Boolean {
        return true
    }

    override fun show() {
    }

    override fun notifyWin(bindingData: BinddingData?, bindingNextData: BinddingData?) {
        val data = hashMapOf<String, Any>()
        data["expectCostPrice"] = getBindingPrice(bindingData)
        data["highestLossPrice"] = getBindingPrice(bindingNextData)

        adNativeList.forEach {
            it.sendWinNotification(data)
        }
    }

    override fun notifyLoss(bindingData: BinddingData?) {
        val data = hashMapOf<String, Any>()
        data["winPrice"] = getBindingPrice(bindingData)
        data["lossReason"] = if (isLoadSuccess) 1 else 2

        // adnId starts at 4 and changes only when the winning binding is also from this network:
        // bindingType 1 gives 2, any other bindingType gives 1. A null bindingData keeps 4.
        data["adnId"] = 4
        if (bindingData?.mAdLoad?.adSource?.code == SdkEnum.TYPE_GDT.code) {
            if (bindingData?.mAdLoad?.bindingType == 1) {
                data["adnId"] = 2
            } else {
                data["adnId"] = 1
            }
        }
        adNativeList.forEach {
            it.sendLossNotification(data)
        }
    }

    fun setupAdView(nativeAdView: NativeExpressADView) {
        nativeAdView.setNegativeFeedbackListener(NegativeFeedbackCallback2(this))

        val binddingData = nativeAdView.boundData

        // 视频广告需要设置视频播放监听
        binddingData?.let {
            // Only views whose bound data reports pattern type 2 get a media listener; a null
            // boundData skips the step.
            if (it.adPatternType == 2) {
                AdUtils.logWarn("${simpleName}___设置视频播放监听", adLoad)
                nativeAdView.setMediaListener(GdtNativeMediaListener(this))
            }
        }
    }

    companion object {
        @JvmStatic
        fun getSimpleName(feedAd: GdtFeedAd) = feedAd.simpleName

        fun getAdNativeList(feedAd: GdtFeedAd) = feedAd.adNativeList
    }
}
