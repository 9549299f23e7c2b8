/*
 * Wraps a rewarded video from the imported SA SDK as a BaseAdController. loadRewardVideo creates
 * the ad for loadAd.codeId, attaches a StarsRewardVideoListener and loads it, and show plays it on
 * getShowActivity. Both bid outcomes go through doBiding with a win flag and a price from
 * getBindingPrice. destroy4 releases the ad and nulls it, so isReady, which only checks that the
 * ad exists, turns false.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.selvavio.sa.api.SAAdManager
import com.selvavio.sa.api.SAAdRewardVideo
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class ZcRewardVideoAd(val mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit) : BaseAdController() {
    var simpleName: String ="loadInterstitial___ZC"

    var mRewardVideoAd: SAAdRewardVideo? = null
        get() = field
        set(value){ field = value }

    private var mContext: Activity? = null

    override fun isReady(): Boolean = mRewardVideoAd != null

    fun loadRewardVideo(context: Context, loadAd: LoadAd) {
        mContext = context as Activity?
        adLoad = loadAd
        // The factory may return null, and then no listener is set and no load happens.
        val video: SAAdRewardVideo? = SAAdManager.createRewardVideoAd(
            mContext, loadAd.codeId
        )
        mRewardVideoAd = video
        video?.setADListener(StarsRewardVideoListener(this@ZcRewardVideoAd, loadAd))
        mRewardVideoAd?.load()
    }

    override fun show() {
        mRewardVideoAd?.show(getShowActivity())
    }

    override fun notifyLoss(price: BinddingData?) {
        mRewardVideoAd?.doBiding(
            false, getBindingPrice(price)
        )
    }

    override fun notifyWin(price: BinddingData?, price2: BinddingData?) {
        // A win reports the runner-up price2, while a loss reports the winner's price.
        mRewardVideoAd?.doBiding(
            true, getBindingPrice(price2)
        )
    }

    override fun destroy4() {
        mRewardVideoAd?.destroy()
        mRewardVideoAd = null
    }
}
