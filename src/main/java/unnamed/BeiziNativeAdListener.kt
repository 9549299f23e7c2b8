/*
 * Relays feed ad SDK events to the BeiZiNativeAd controller. A rendered view is stored with its
 * price and reported to the load callback as success. A failure code becomes an AdError and is
 * reported as failure. Show, click and close events go to the controller's feed listener when one
 * is set. Every event is logged with the controller's name against the LoadAd.
 */
package unnamed

import android.util.Pair
import android.view.View
import com.beizi.fusion.NativeAdListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView

/**
 *倍孜 优选Feed事件监听类
 */
internal class BeiziNativeAdListener
    (private val beiZiNativeAd: BeiZiNativeAd, private val loadAd: LoadAd) : NativeAdListener {
    //广告模板渲染成功
    override fun onAdLoaded(nativeAdView: View) {
        AdUtils.logWarn(beiZiNativeAd.getSimpleName() + "___onAdLoaded", loadAd)
        // Stored first so that the NativeAdView built below, and later click, show and close
        // events, all use this same view.
        beiZiNativeAd.setFeedAdView(nativeAdView)
        // The feed ad's ecpm, or 0 when the ad or its price is null, is added to the controller's
        // ecpm.
        beiZiNativeAd.ecpm += beiZiNativeAd.getFeedAd()?.ecpm ?: 0
        // Cleared so that the list holds just this one view after each load.
        beiZiNativeAd.nativeAdViews.clear()
        beiZiNativeAd.nativeAdViews.add(NativeAdView(beiZiNativeAd.getFeedAdView(), beiZiNativeAd.getFeedAd()?.ecpm ?: 0))
        beiZiNativeAd.getLoadCallBack().invoke(Pair.create(true, beiZiNativeAd))
    }

    //广告加载失败，error 为错误码
    override fun onAdFailed(error: Int) {
        AdUtils.logWarn(beiZiNativeAd.getSimpleName() + "___onAdLoadFailure___code=" + error, loadAd)
        beiZiNativeAd.adError = AdError(error.toString(), ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.content)
        beiZiNativeAd.getLoadCallBack().invoke(Pair.create(false, beiZiNativeAd))
    }

    //广告关闭
    override fun onAdClosed(view: View) {
        AdUtils.logWarn(beiZiNativeAd.getSimpleName()+"___onAdClosed", loadAd)
        beiZiNativeAd.getFeedListener()?.onAdClose(beiZiNativeAd.getFeedAdView())
    }

    //广告被点击，即将打开landingPage时触发
    override fun onAdClick() {
        AdUtils.logWarn(beiZiNativeAd.getSimpleName() + "___onAdClick",loadAd)
        beiZiNativeAd.getFeedListener()?.onClick(beiZiNativeAd.getFeedAdView())
    }

    //广告展示
    override fun onAdShown() {
        AdUtils.logWarn(beiZiNativeAd.getSimpleName()+ "___onAdShown",loadAd)
        beiZiNativeAd.getFeedListener()?.onADShow(beiZiNativeAd.getFeedAdView())
    }

    //广告流广告关闭
    override fun onAdClosed() {
        AdUtils.logWarn(beiZiNativeAd.getSimpleName()+ "___onAdClosed",loadAd)
        beiZiNativeAd.getFeedListener()?.onAdClose(beiZiNativeAd.getFeedAdView())
    }
}
