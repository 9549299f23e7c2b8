/*
 * Relays Jalnotra banner events into a BannerAdLoader2 and logs each one through AdUtils.logWarn.
 * Display, click and close go to the loader's banner listener if it has one. A receive or a
 * failure updates the loader's price, success flag or error and then invokes its load callback
 * with true or false. The listener keeps no state beyond the loader and LoadAd it was built with.
 */
package unnamed

import android.util.Pair
import com.jalnotra.open.interfaces.AdViewBannerListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * Forwards Jalnotra banner events to the loader's banner listener. Load results go through the
 * loader's callback.
 */
class JalnotraBannerListener(
    private val loader: BannerAdLoader2,
    private val loadAd: LoadAd
) : AdViewBannerListener {

    override fun onAdClicked() {
        AdUtils.logWarn(
            loader.simpleName + "___onAdClicked",
            loader.getAdLoad()
        )
        loader.getBannerListener()?.onClick()
    }

    override fun onAdClosed() {
        AdUtils.logWarn(
            loader.simpleName + "___onAdClosed",
            loader.getAdLoad()
        )
        loader.getBannerListener()?.onAdClose()
    }

    override fun onAdDisplayed() {
        AdUtils.logWarn(
            loader.simpleName + "___onAdDisplayed",
            loader.getAdLoad()
        )
        loader.getBannerListener()?.onShow()
    }

    override fun onAdFailedReceived(errorCode: String?) {
        // This log uses the LoadAd passed to the constructor, while the other events read the
        // loader's current one.
        AdUtils.logWarn(
            loader.simpleName + "___onAdFailedReceived___error=$errorCode",
            loadAd
        )
        // The error code is the fixed allPision load-failure code, and the SDK's raw errorCode
        // string, which may be null, is kept as the message.
        loader.adError = (AdError(ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.code.toString(), errorCode))
        loader.mLoadCallBack.invoke(Pair.create(false, loader))
    }

    override fun onAdReceived() {
        // With no banner manager the price falls back to 0. The Long price is narrowed to Int, so
        // values beyond the Int range wrap.
        loader.setEcpm((loader.mBannerManagerAd?.getPrice() ?: 0L).toInt())
        // The success flag and ecpm are set before the callback, so a callback that compares bids
        // sees this loader as loaded and priced.
        loader.isLoadSuccess = true
        AdUtils.logWarn(
            loader.simpleName + "___onAdReceived" + (if (AdDebugConfig.isShowPrice()) "___cpm=${loader.getEcpm()}___" else ""),
            loader.getAdLoad()
        )
        loader.mLoadCallBack.invoke(Pair.create(true, loader))
    }
}
