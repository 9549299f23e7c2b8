/*
 * Wraps a GDT UnifiedBannerView as a BaseAdController. loadAd creates the view with a
 * GdtBannerListener and starts loading, isReady reports whether the view is valid, show adds it to
 * the container at full screen width, and destroy4 releases it. Bidding outcomes are sent back to
 * the banner as win or loss notification maps. The constructor callback is exposed through
 * getLoadCallBack.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.util.Pair
import android.widget.FrameLayout
import com.qq.e.ads.banner2.UnifiedBannerView
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import kotlin.math.roundToInt

class GdtBannerAd(private val mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit) :
    BaseAdController() {

    internal var mUnifiedBannerAd: UnifiedBannerView? = null

    fun getLoadCallBack() = mLoadCallBack
    override fun isReady() : Boolean {
        AdUtils.logWarn(simpleName + "___isReady=" + mUnifiedBannerAd?.isValid,adLoad)
        return mUnifiedBannerAd != null && mUnifiedBannerAd?.isValid == true && mUnifiedBannerAd != null
    }
    override fun show() {
        val bannerAd = mUnifiedBannerAd ?: return
        val rootView = getViewGroup() ?: return
        val screenSize = Point()
        // The size comes from the Activity's window manager; if mContext is null, screenSize stays
        // 0 by 0 and the banner is added with zero size.
        mContext?.windowManager?.defaultDisplay?.getSize(screenSize)
        // For a 1080 px wide screen the height becomes 1080 / 6.4 = 168.75, rounded to 169 px.
        val widthPx = screenSize.x
        // banner height keeps a 6.4:1 width-to-height ratio
        val heightPx = (widthPx / 6.4f).roundToInt()
        rootView.addView(bannerAd, FrameLayout.LayoutParams(widthPx, heightPx))
    }

    override fun destroy4() {
        mUnifiedBannerAd?.destroy()
        mUnifiedBannerAd = null
    }
    override fun notifyWin(cost: BinddingData?, loss:BinddingData?) {
        val map: MutableMap<String, Any?> = HashMap()
        map["expectCostPrice"] = getBindingPrice(cost)
        map["highestLossPrice"] = getBindingPrice(loss)
        mUnifiedBannerAd?.run { sendWinNotification(map) }
    }
    override fun notifyLoss(loss: BinddingData?) {
        val map: MutableMap<String, Any?> = HashMap()
        map["winPrice"] = getBindingPrice(loss)

        // Loss reason is 1 when this ad loaded successfully and 2 otherwise, including when
        // isLoadSuccess is null.
        if(isLoadSuccess != null && isLoadSuccess == true){
            map["lossReason"] = 1
        }else{
            map["lossReason"] = 2
        }
        // adnId is 2 for a GDT winner with bindingType 1, 1 for any other GDT winner, and 4 for a
        // winner from any other source or when the source is unknown.
        if(loss?.mAdLoad?.adSource?.code == SdkEnum.TYPE_GDT.code){
            if(loss?.mAdLoad?.bindingType == 1){
                map["adnId"] = 2
            }else{
                map["adnId"] = 1
            }
        }else{
            map["adnId"] = 4
        }
        mUnifiedBannerAd?.run { sendLossNotification(map) }
    }

    fun loadAd(context: Context, loadAd: LoadAd) {
        adLoad = loadAd
        // The cast throws ClassCastException if the context is not an Activity.
        mContext = context as Activity
        mUnifiedBannerAd = UnifiedBannerView(
            mContext,
            loadAd.codeId,
            GdtBannerListener(this, loadAd)
        ).apply {
            loadAD()
        }
    }
    internal var simpleName = "loadBanner___GDT"
    private var mContext: Activity? = null
    /**
     * Starts false; notifyLoss reads it to choose the loss reason.
     */
    internal var isLoadSuccess: Boolean? = false
}
