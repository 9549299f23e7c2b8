/*
 * Loads a banner through SAAdManager and attaches a StarsBannerListener. On show, it places the
 * banner view into the host view group sized to the screen width. Bid results go to the banner
 * through doBiding.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.util.Pair
import com.selvavio.sa.api.SAAdBanner
import com.selvavio.sa.api.SAAdManager
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class ZcBannerAd(val mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit) : BaseAdController() {
    internal var simpleName:String="loadInterstitial___ZC"
        private set
    internal var mBannerAd: SAAdBanner?=null
        private set
    private var mContext:Activity?=null

    override fun isReady(): Boolean {
        // True once load has created the banner, until destroy4 clears it.
        return mBannerAd!=null
    }

    override fun show() {
        val group = getViewGroup()
        val adParams = group?.layoutParams
        // Nothing is shown when the host group has no layout params.
        if (adParams != null) {
            val size = Point()
            mContext?.windowManager?.defaultDisplay?.getSize(size)
            adParams.width = size.x
            // The height keeps a 6.4:1 ratio; for example, a width of 1080 gives 168.75, which
            // rounds to 169.
            adParams.height = Math.round((adParams.width / 6.4f))
            group!!.layoutParams = adParams

            // Cleared so that the group holds only this banner.
            group.removeAllViews()

            group.addView(mBannerAd?.bannerAdView)
            mBannerAd?.show()
        }
    }

    fun load(context: Context, loadAd: LoadAd) {
        this.mContext=context as Activity
        this.adLoad=loadAd
        mBannerAd = SAAdManager.createBannerAd(mContext, null, loadAd.codeId)
        mBannerAd?.setADListener(StarsBannerListener(this, loadAd))
        mBannerAd?.load()
    }

    override fun notifyLoss(data: BinddingData?) {
        // false marks a loss here; true in notifyWin marks a win with the winner's price.
        mBannerAd?.doBiding(false, getBindingPrice(data))
    }

    override fun notifyWin(data: BinddingData?, dataWin: BinddingData?) {
        mBannerAd?.doBiding(true, getBindingPrice(dataWin))
    }

    override fun destroy4() {
        mBannerAd?.destroy()
        mBannerAd=null
    }
}
