/*
 * Loads and shows a splash ad through HXSplashAd for one LoadAd slot, and exposes the constructor
 * result callback through loadCallBack. load must run first, because it creates the ad and sets
 * adLoad. Until then isReady is false, and show, notifyWin, notifyLoss and destroy4 leave any ad
 * untouched. After destroy4 the ad is null again, so the loader returns to that same idle state.
 */
package unnamed

import android.content.Context
import android.util.Pair
import android.view.ViewGroup
import com.welbetia.sdk.api.splash.HXSplashAd
import com.welbetia.sdk.api.splash.HXSplashAdRequest
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class HxSplashLoader(private val mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit) :
    BaseAdController() {
    private var simpleName = "loadSplash___HX"
    private var mSplashAd: HXSplashAd? = null
    private var mContext: Context? = null
    val loadCallBack: ((Pair<Boolean, BaseAdController>) -> Unit)?
        get() = mLoadCallBack

    override fun isReady(): Boolean {
        AdUtils.logWarn(simpleName + "___isReady=" + mSplashAd?.isReady, adLoad)
        // Elvis binds tighter than &&, so this reads as (isReady or false) and the ad exists. A
        // null ad therefore gives false rather than throwing.
        return this.mSplashAd?.isReady ?: false && this.mSplashAd != null
    }

    override fun show() {
        val group: ViewGroup? = getViewGroup()
        // Nothing is shown when there is no view group to host the splash or load has not created
        // the ad.
        if (group != null && mSplashAd != null) {
            mSplashAd?.showAd(group)
        }
    }

    override fun notifyLoss(data: BinddingData?) {
        if (mSplashAd != null) {
            mSplashAd?.loss(getBindingPrice(data))
        }
    }

    fun load(context: Context, loadAd: LoadAd) {
        this.mContext = context
        this.adLoad = loadAd
        // The request is always muted and keyed by loadAd.codeId. The listener gets both this
        // loader and the same LoadAd.
        mSplashAd = HXSplashAd(
            context,
            HXSplashAdRequest.Builder()
                .setSlotId(loadAd.codeId)
                .setMute(true).build(),
            HxSplashLoadListener(this, loadAd)
        )
        mSplashAd?.loadAd()

    }


    override fun notifyWin(data: BinddingData?, otherData: BinddingData?) {
        if (mSplashAd != null) {
            // The win price sent to the SDK comes from otherData, not from data.
            mSplashAd?.win(getBindingPrice(otherData));
        }
    }

    override fun destroy4() {
        if (mSplashAd != null) {
            mSplashAd?.destroy();
        }
        // Clearing the reference after destroy makes isReady false and turns later calls into
        // no-ops.
        mSplashAd = null;
    }

    companion object {
        @JvmStatic
        fun getSimpleName(loader: HxSplashLoader) = loader.simpleName
    }


}
