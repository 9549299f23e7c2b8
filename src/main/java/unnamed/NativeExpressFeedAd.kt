/*
 * Wraps a native express feed ad as a BaseAdController. loadAd creates the ad for the slot code,
 * attaches a NativeExpressListener that holds this controller, sets the view size and starts
 * loading. Results reach the constructor's callback only through that listener, which reads the ad
 * and the container through the getters here. Bid results are passed back through doBiding, and
 * destroy4 releases the ad.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import android.widget.FrameLayout

import com.selvavio.sa.api.SAAdManager
import com.selvavio.sa.api.SAAdNativeExpress
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class NativeExpressFeedAd(private val mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit) : BaseAdController() {

    private var mContext: Activity? = null
    private var simpleName: String = "loadFeed___ZC"

    private var mNativeExpressAd: SAAdNativeExpress? = null

    private var mContainer: FrameLayout? = null

    /**
     * Always reports ready, and show does nothing; this controller does not gate or show the ad
     * itself.
     */
    override fun isReady(): Boolean {
        return true
    }

    override fun show() {
    }

    fun loadAd(context: Context, loadAd: LoadAd) {
        // The context must be an Activity, or the cast throws ClassCastException.
        this.mContext = context as Activity
        this.adLoad = loadAd
        this.mNativeExpressAd = SAAdManager.createNativeExpressAd(mContext, loadAd.codeId)
        mNativeExpressAd?.setADListener(NativeExpressListener(this, loadAd,context))
        // A missing width or height is passed as 0.
        mNativeExpressAd?.setExpressViewSize(loadAd.width ?: 0, loadAd.height ?: 0)
        mNativeExpressAd?.load()
    }

    override fun notifyLoss(data: BinddingData?) {
        // Loss and win both call doBiding with the same binding price; only the flag differs.
        mNativeExpressAd?.doBiding(false,getBindingPrice(data))
    }

    override fun notifyWin(dataWin: BinddingData?, data: BinddingData?) {
        mNativeExpressAd?.doBiding(true,getBindingPrice(data))
    }

    fun getLoadCallBack(): ((Pair<Boolean, BaseAdController>) -> Unit)? {
        return mLoadCallBack
    }

    fun getSimpleName() = simpleName
    fun getNativeExpressAd() = mNativeExpressAd
    fun getContainer() = mContainer
    fun setContainer(container: FrameLayout) { mContainer = container }

    override fun destroy4() {
        // The field is nulled after destroy, so later bid or destroy calls are no-ops.
        mNativeExpressAd?.destroy()
        mNativeExpressAd = null
    }
}
