/*
 * Bridges ValnoLix splash callbacks to a ValnoLixSplashLoader. Load and no-ad outcomes go to the
 * loader's mLoadCallBack as true or false, together with the loader. Click, dismiss, present and
 * show-error go to the loader's splash listener when one is set. Every callback first logs with
 * the loader's simpleName and the LoadAd.
 */
package unnamed

import android.util.Pair
import com.valnolix.ads.core.modle.AdError
import com.valnolix.ads.core.modle.IValnoLixBiddingAdData
import com.valnolix.ads.core.splash.ValnoLixSplashListener
import com.teltalor.sdk.loadAd.model.LoadAd

class ValnoLixSplashAdListener(
    instance: ValnoLixSplashLoader,
    loadAd: LoadAd
) : ValnoLixSplashListener {
    private val instance: ValnoLixSplashLoader
    private val loadAd: LoadAd

    init {
        this.instance = instance
        this.loadAd = loadAd
    }

    override fun onAdClicked() {
        AdUtils.logWarn(this.instance.simpleName + "___onAdClicked", this.loadAd)
        this.instance.getSplashListener()?.onClick()
    }

    override fun onAdDismissed() {
        AdUtils.logWarn(this.instance.simpleName + "___onAdDismissed", this.loadAd)
        this.instance.getSplashListener()?.onAdClose()
    }

    override fun onAdLoaded(data: IValnoLixBiddingAdData?) {
        // The bidding data is kept on the loader before success is reported. A null data gives an
        // ecpm of 0.
        this.instance.mBiddingData = data
        val ecpm = data?.getEcpm() ?: 0L
        // The Long ecpm is narrowed to Int by toInt, which keeps only the low 32 bits.
        this.instance.setEcpm(ecpm.toInt())
        val simpleName: String = this.instance.simpleName
        var cpm = ""
        if (AdDebugConfig.isShowPrice()) cpm =
            "___cpm=" + this.instance.getEcpm() + "___"
        AdUtils.logWarn(simpleName + "___onAdLoaded" + cpm, this.loadAd)
        val callBack = this.instance.mLoadCallBack
        callBack?.invoke(Pair.create(true, instance))
    }

    override fun onAdPresent() {
        AdUtils.logWarn(this.instance.simpleName + "___onAdPresent", this.loadAd)
        this.instance.getSplashListener()?.onShow()
    }

    override fun onNoAd(error: AdError?) {
        val simpleName: String = this.instance.simpleName
        val code = error?.code
        val message = error?.message
        AdUtils.logWarn("${simpleName}___onNoAd___code=${code},message=${message}", this.loadAd)
        // No AdError is stored on the loader here; the callback only receives false.
        val callBack = this.instance.mLoadCallBack
        callBack?.invoke(Pair.create(false, instance))
    }

    override fun onShowError(error: AdError?) {
        val simpleName: String = this.instance.simpleName
        val code = error?.code
        val message = error?.message
        AdUtils.logWarn("${simpleName}___onShowError___code=${code},message=${message}", this.loadAd)
        // A code of 5 with message "x" yields "onShowError:code=5,message=x". A null error yields
        // "onShowError:code=null,message=null".
        this.instance.getSplashListener()?.onShowFail(("onShowError:code=" + error?.code).toString() + ",message=" + if (error != null) error.message else null)
    }
}
