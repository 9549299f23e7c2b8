/*
 * Relays splash-ad events from the ad SDK to an FlSplashLoader. Each event is first logged with
 * the loader's simple name and the LoadAd. Click, close and display are then forwarded to the
 * loader's splash listener, if one is set. A failure instead records an AdError on the loader and
 * reports false, with the loader, through its mLoadCallBack.
 */
package unnamed

import android.util.Pair
import com.fl.saas.adx.base.exception.FLError
import com.fl.saas.adx.base.interfaces.AdViewSpreadListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class FlSpreadAdListener(
    private val loader: FlSplashLoader,
    private val loadAd: LoadAd
) : AdViewSpreadListener {
    override fun onAdClick(info: String?) {
        AdUtils.logWarn(FlSplashLoader.getSimpleName(this.loader) + "___onAdClick", this.loadAd)
        this.loader.getSplashListener()?.onClick()
    }

    override fun onAdClose() {
        AdUtils.logWarn(FlSplashLoader.getSimpleName(this.loader) + "___onAdClose", this.loadAd)
        this.loader.getSplashListener()?.onAdClose()
    }

    override fun onAdDisplay() {
        AdUtils.logWarn(FlSplashLoader.getSimpleName(this.loader) + "___onAdDisplay", this.loadAd)
        this.loader.getSplashListener()?.onShow()
    }

    override fun onAdFailed(error: FLError?) {
        val simpleName: String = FlSplashLoader.getSimpleName(this.loader)
        val code = error?.code?.toString()
        val msg = error?.msg
        AdUtils.logWarn("${simpleName}___onError___code=${code},message=${msg}", this.loadAd)
        // With a null error the code becomes the string "null" and the message null, because
        // toString on a nullable value yields "null".
        this.loader.adError = AdError(error?.code.toString(), error?.msg)
        val callBack = this.loader.mLoadCallBack
        // Nothing is reported when the loader has no load callback set.
        callBack?.invoke(Pair.create(false, loader))
    }
}
