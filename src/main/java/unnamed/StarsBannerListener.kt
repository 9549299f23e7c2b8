/*
 * Adapts the SAAdBanner listener to a ZcBannerAd. Click, close and exposure events are logged and
 * passed to the banner listener when one is set. Success and failure store ecpm or adError on the
 * ad, then report through mLoadCallBack as a Pair of flag and ad.
 */
package unnamed

import android.util.Pair
import com.selvavio.core.bean.StarsAdError
import com.selvavio.sa.api.SAAdBanner
import com.teltalor.sdk.loadAd.bannerAd.AdBannerListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class StarsBannerListener(
    private var zcBannerAd: ZcBannerAd,
    private var loadAd: LoadAd
) : SAAdBanner.SABannerListener {
    /**
     * 广告点击回调
     */
    override fun onAdClicked() {
        AdUtils.logWarn(zcBannerAd.simpleName + "___onAdClicked", loadAd)
        zcBannerAd.getBannerListener()?.onClick()
    }

    /**
     * 广告关闭
     */
    override fun onAdClose() {
        AdUtils.logWarn(zcBannerAd.simpleName + "___onAdClose", loadAd)
        zcBannerAd.getBannerListener()?.onAdClose()
    }

    /**
     * 广告展示曝光
     */
    override fun onAdExposure() {
        AdUtils.logWarn(zcBannerAd.simpleName + "___onAdExposure", loadAd)
        zcBannerAd.getBannerListener()?.onShow()
    }

    /**
     * 广告加载失败
     */
    override fun onAdFailed(error: StarsAdError?) {
        AdUtils.logWarn(zcBannerAd.simpleName + "___onAdFailed" + "___code=" + error?.code + ",message=" + error?.msg, loadAd)
        // A null error gives the code string "null" and a null message.
        zcBannerAd.adError = AdError(error?.code.toString(), error?.msg)
        zcBannerAd.mLoadCallBack.invoke(Pair.create(false, zcBannerAd))
    }

    /**
     * 广告加载成功
     */
    override fun onAdSucceed() {
        AdUtils.logWarn(zcBannerAd.simpleName + "___onAdSucceed", loadAd)
        // ecpm is 0 when mBannerAd is null. It is set before the callback, so the receiver sees
        // it.
        zcBannerAd.ecpm = zcBannerAd.mBannerAd?.getECPM() ?: 0
        zcBannerAd.mLoadCallBack.invoke(Pair.create(true, zcBannerAd))
    }
}
