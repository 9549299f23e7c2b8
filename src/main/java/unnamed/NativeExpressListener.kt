/*
 * Maps SAAdNativeExpress events onto a NativeExpressFeedAd. The load outcome goes to its optional
 * load callback, while exposure, click and close go to its feed listener along with the current
 * container. On success, it adds the ad's eCPM, creates a fresh FrameLayout container, attaches
 * and shows the ad there, and records a NativeAdView before reporting true.
 */
package unnamed

import android.content.Context
import android.util.Pair
import android.widget.FrameLayout
import com.selvavio.core.bean.StarsAdError
import com.selvavio.sa.api.SAAdNativeExpress
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView

internal class NativeExpressListener(private val feedAd: NativeExpressFeedAd, private val loadAd: LoadAd, private val context: Context) :
    SAAdNativeExpress.SANativeExpressListener {
    override fun onAdFailed(error: StarsAdError?) {
        AdUtils.logWarn(feedAd.getSimpleName() + "___onAdFailed___code=" + error?.getCode() + ",message=" + error?.getMsg(), loadAd)
        // A null error gives the code string "null" and a null message.
        feedAd.adError = AdError(error?.getCode().toString(), error?.getMsg())
        feedAd.getLoadCallBack()?.invoke(Pair.create(false, feedAd))
    }

    override fun onAdExposure() {
        feedAd.getSimpleName().let { AdUtils.logWarn("${it}___onAdExposure", loadAd) }
        feedAd.getFeedListener()?.onADShow(feedAd.getContainer())
    }

    override fun onAdRenderSuccess() {
        feedAd.getSimpleName().let { AdUtils.logWarn("${it}___onAdRenderSuccess", loadAd) }
    }

    override fun onAdRenderFailed() {
        feedAd.getSimpleName().let { AdUtils.logWarn("${it}___onAdRenderFailed", loadAd) }
        // An empty NativeAdView is added before the failure is reported, and this path does not
        // clear it.
        feedAd.nativeAdViews.add(NativeAdView())
        feedAd.getLoadCallBack()?.invoke(Pair.create(false, feedAd))

    }

    override fun onAdClicked() {
        feedAd.getSimpleName().let { AdUtils.logWarn("${it}___onAdClicked", loadAd) }
        feedAd.getFeedListener()?.onClick(feedAd.getContainer())
    }

    override fun onAdClose() {
        feedAd.getSimpleName().let { AdUtils.logWarn("${it}___onAdClose", loadAd) }
        feedAd.getFeedListener()?.onAdClose(feedAd.getContainer())
    }

    override fun onAdSucceed() {
        feedAd.getSimpleName().let { AdUtils.logWarn("${it}___onAdSucceed", loadAd) }
        // Earlier entries are dropped here, including any left by a render failure.
        feedAd.nativeAdViews.clear()
        // The eCPM is added to the current value, not assigned: a stored 0 plus an ECPM of 120
        // gives 120, and a null ad adds 0.
        feedAd.setEcpm(feedAd.getEcpm() + (feedAd.getNativeExpressAd()?.getECPM() ?: 0))
        feedAd.setContainer(FrameLayout(context))
        // The container is attached before show, and the same container is recorded below and
        // later passed to the feed listener.
        feedAd.getNativeExpressAd()?.setAdContainer(feedAd.getContainer())
        feedAd.getNativeExpressAd()?.show()
        feedAd.nativeAdViews.add(NativeAdView(feedAd.getContainer(), feedAd.getNativeExpressAd()?.getECPM() ?: 0))
        feedAd.getLoadCallBack()?.invoke(Pair.create(true, feedAd))

    }
}
