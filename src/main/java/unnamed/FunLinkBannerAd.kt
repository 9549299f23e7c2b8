/*
 * Wraps an FLBanner behind the BaseAdController contract. loadAd builds the banner with a
 * BannerViewListener and requests it. mBannerView is never assigned in this class; isReady turns
 * true only once something sets it, and show places it into the container from getViewGroup.
 * Bidding results go back through biddingResultUpload, and destroy4 releases the banner and view.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import com.fl.saas.adx.api.FLBanner
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class FunLinkBannerAd(
    val mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit
) : BaseAdController() {


    /**
     * Null before loadAd and after destroy4; the bidding calls use ?. and do nothing then.
     */
    var mFLBanner: FLBanner? = null

    var mBannerView: View? = null
    val simpleName = "loadBanner___FunLink"

    private var mContext: Activity? = null


    override fun isReady() = mBannerView != null

    override fun notifyWin(highestLossbindingData: BinddingData?, mBinddingData: BinddingData?) {
        // Arguments are win flag, highest losing price, then this ad's price.
        mFLBanner?.biddingResultUpload(
            true,
            getBindingPrice(highestLossbindingData), getBindingPrice(mBinddingData)
        )
    }

    override fun notifyLoss(mBinddingData: BinddingData?) {
        // On loss, the third argument is always 0.
        mFLBanner?.biddingResultUpload(false, getBindingPrice(mBinddingData), 0)
    }


    /**
     * If getViewGroup returns null, nothing is shown.
     */
    override fun show() {
        (getViewGroup() as ViewGroup?)?.apply {
            // Clears the container first, so only this banner stays in it.
            removeAllViews()
            addView(mBannerView)
        }
    }

    //销毁广告
    override fun destroy4() {
        mFLBanner?.destroy()
        mFLBanner = null
        mBannerView = null
    }

    //加载广告
    fun loadAd(context: Context, loadAd: LoadAd) {
        // Throws ClassCastException for a non-Activity context.
        mContext = context as Activity
        adLoad = loadAd

        // 创建FLBanner
        mFLBanner = FLBanner.Builder(mContext)
            .setKey(loadAd.codeId)
            .setBannerListener(BannerViewListener(this, loadAd))
            .build()

        // 请求广告
        mFLBanner?.requestBanner()
    }

}
