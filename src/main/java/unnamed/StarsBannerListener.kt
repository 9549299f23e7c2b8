package unnamed

import android.util.Pair
import com.selvavio.core.bean.StarsAdError
import com.selvavio.sa.api.SAAdBanner
import com.teltalor.sdk.loadAd.bannerAd.AdBannerListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * Bridges SAAdBanner events to zcBannerAd. Each event is logged against loadAd before being
 * forwarded.
 */
class StarsBannerListener(
    private var zcBannerAd: ZcBannerAd,
    private var loadAd: LoadAd
) : SAAdBanner.SABannerListener {
    /**
     * 广告点击回调
     */
    override fun onAdClicked() {
        logWarn(zcBannerAd.simpleName + "___onAdClicked", loadAd)
        zcBannerAd.bannerListener?.onClick()
    }

    /**
     * 广告关闭
     */
    override fun onAdClose() {
        logWarn(zcBannerAd.simpleName + "___onAdClose", loadAd)
        zcBannerAd.bannerListener?.onAdClose()
    }

    /**
     * 广告展示曝光
     */
    override fun onAdExposure() {
        logWarn(zcBannerAd.simpleName + "___onAdExposure", loadAd)
        zcBannerAd.bannerListener?.onShow()
    }

    /**
     * 广告加载失败
     */
    override fun onAdFailed(error: StarsAdError?) {
        logWarn(zcBannerAd.simpleName + "___onAdFailed" + "___code=" + error?.code + ",message=" + error?.msg, loadAd)
        // A null error gives the code string "null", because toString on a null Int? returns that
        // text.
        zcBannerAd.adError = AdError(error?.code.toString(), error?.msg)
        zcBannerAd.loadCallBack?.invoke(Pair.create(false, zcBannerAd))
    }

    /**
     * 广告加载成功
     */
    override fun onAdSucceed() {
        logWarn(zcBannerAd.simpleName + "___onAdSucceed", loadAd)
        // A missing bannerAd reports ecpm 0. The price is set before the callback so the receiver
        // sees it.
        zcBannerAd.ecpm = zcBannerAd.bannerAd?.ecpm ?: 0
        zcBannerAd.loadCallBack?.invoke(Pair.create(true, zcBannerAd))
    }
}
