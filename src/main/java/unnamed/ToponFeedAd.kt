/*
 * Loads and renders one native feed ad through an external ad SDK as a BaseAdController. loadAd
 * creates the ATNative with an AtNativeLoadListener and requests an ad sized from the LoadAd
 * width. Once mNativeAd is set, renderAd attaches event listeners and binds either a self-rendered
 * or a template layout. It then reports the view to the feed listener and records the eCPM.
 * notifyWin and notifyLoss pass bidding results to the ADX handler of the top cached ad. destroy4
 * releases the native ad and drops the request and view references.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import android.view.View
import android.widget.TextView
import com.anythink.core.api.ATAdConst
import com.anythink.core.api.ATSDKUtils
import com.anythink.core.basead.adx.api.IATAdxHandler
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativePrepareExInfo
import com.anythink.nativead.api.ATNativePrepareInfo
import com.anythink.nativead.api.ATNativeView
import com.anythink.nativead.api.NativeAd
import com.teltalor.sdk.R
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView
import kotlin.jvm.internal.Ref

@Suppress("UNCHECKED_CAST")
class ToponFeedAd(private val mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit) :
    BaseAdController() {
    val simpleName = "loadFeed___TopOn"
    var mContext: Activity? = null
    var mATNative: ATNative? = null

    var mNativeAd: NativeAd? = null
    var mATNativeView: ATNativeView? = null

    /**
     * 自渲染Feed
     */
    private var mSelfRenderView: View? = null

    /**
     * 自渲染view所需要视图实例
     */
    private var mNativePrepareInfo: ATNativePrepareInfo? = null

    override fun show() {

    }

    /**
     * Exposes the constructor callback so listener classes can report load success or failure.
     */
    fun getLoadCallBack(): (Pair<Boolean, BaseAdController>) -> Unit {
        return this.mLoadCallBack
    }

    fun loadAd(context: Context, binddStrId: LoadAd) {
        // Throws ClassCastException if the Context is not an Activity.
        val activity = context as Activity
        this.mContext = activity
        adLoad = binddStrId

        // 发起广告请求加载
        mATNative = ATNative(
            context,
            binddStrId.codeId,
            AtNativeLoadListener(this, binddStrId)
        )
        //========设置广告局部参数======//////////

        val paramsMap: MutableMap<String, Any> = HashMap()
        // Width is the LoadAd width when set, otherwise the screen width in pixels. In both
        // branches the height is three quarters of that width, for example 1080 gives 810.
        paramsMap["key_width"] =
            if (binddStrId.width != null) binddStrId.width!! else AdUtils.getScreenWidthPixels(context)

        //高度取宽度的3/4
        paramsMap["key_height"] =
            if (binddStrId.width != null) (binddStrId.width!! * 3 / 4) else AdUtils.getScreenWidthPixels(
                context
            ) * 3 / 4

        // The extras are set before makeAdRequest so that this request carries the width and
        // height.
        mATNative?.setLocalExtra(paramsMap)
        mATNative?.makeAdRequest()
    }

    override fun notifyLoss(data: BinddingData?) {
        // Uses the ADX handler of the top ad in the current status. If the status, the top ad info
        // or the handler is null, nothing is reported.
        val checkAdStatus = mATNative?.checkAdStatus()
        checkAdStatus?.let { status ->
            val atAdInfo = status.atTopAdInfo
            atAdInfo?.let { adInfo ->
                val extras = HashMap<String, Any>()
                extras["bidding_name"] = data?.mAdLoad?.adSource?.name ?: ""
                val adxHandler = adInfo.adxHandler
                adxHandler?.let { adx ->
                    val price = getBindingPrice(data).toDouble()
                    // The price is divided by the rate from getUsdChangeToRmbRate when that rate
                    // is positive, so 700 at a rate of 7.0 becomes 100. A zero or negative rate
                    // sends the price unconverted, which avoids dividing by zero.
                    val usdChangeToRmbRate = ATSDKUtils.getUsdChangeToRmbRate()
                    adx.notifyLose(
                        IATAdxHandler.LOSS_REASON.LOSS_TO_NORMAL,
                        if (usdChangeToRmbRate > 0.0) price / usdChangeToRmbRate else price,
                        extras
                    )
                }
            }
        }
    }

    override fun notifyWin(data: BinddingData?, topData: BinddingData?) {
        val checkAdStatus = mATNative?.checkAdStatus()
        checkAdStatus?.let { status ->
            val atAdInfo = status.atTopAdInfo
            atAdInfo?.let { adInfo ->
                val extras = HashMap<String, Any>()
                // On a win, the second price comes from topData and gets the same rate conversion
                // as in notifyLoss.
                val price = getBindingPrice(topData).toDouble()
                val usdChangeToRmbRate = ATSDKUtils.getUsdChangeToRmbRate()
                extras["second_price"] =
                    if (usdChangeToRmbRate > 0.0) price / usdChangeToRmbRate else price
                extras["bidding_name"] = topData?.mAdLoad?.adSource?.name ?: ""
                val adxHandler = adInfo.adxHandler
                adxHandler?.let { adx ->
                    adx.notifyWin(extras)
                }
            }
        }

    }

    override fun destroy4() {
        // Destroys the native ad, then clears the request, prepare info and view references;
        // mContext is kept.
        mNativeAd?.destory()
        mNativeAd = null
        mATNative = null
        mNativePrepareInfo = null
        mATNativeView = null
        mSelfRenderView = null
    }

    override fun isReady(): Boolean {
        return true
    }

    /**
     * native 渲染广告视图
     */
    fun renderAd() {
        // Listeners are attached before rendering and prepare. If mNativeAd is still null, every
        // call on it is skipped, yet the view is still shown and recorded with an eCPM of 0.
        mNativeAd?.setAdRevenueListener(AnythinkRevenueListener(this))
        mNativeAd?.setNativeEventListener(AnythinkNativeEventListener(this))
        mNativeAd?.setDislikeCallbackListener(AnythinkDislikeListener(this))

        val contentView =
            View.inflate(mContext, R.layout.layout_topon_feed_native, null)
        //广告容器ATNativeView
        mATNativeView = contentView.findViewById(R.id.native_ad_view)
        //自渲染View
        mSelfRenderView = contentView.findViewById(R.id.native_selfrender_view)
        // Errors while binding or rendering the container are caught and printed, so the method
        // still reaches prepare and the show report.
        try {
            mNativePrepareInfo = ATNativePrepareExInfo()
            // Any ad not confirmed as express, including a null ad, takes the self-render path.
            // That path fills mSelfRenderView and the prepare info from the ad material.
            if (mNativeAd?.isNativeExpress() != true) { //自渲染广告
                mContext?.let { mContext1 ->
                    var nativeAdMaterial = mNativeAd?.getAdMaterial()
                    DensityUtil.bindSelfRenderView(
                        mContext1,
                        nativeAdMaterial,
                        mSelfRenderView,
                        mNativePrepareInfo
                    )
                }
                mNativeAd?.renderAdContainer(mATNativeView, mSelfRenderView)
            } else { //模版广告
                mNativeAd?.renderAdContainer(mATNativeView, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (mNativeAd?.isNativeExpress() != true) {

            val nativeAdm = mNativeAd?.getAdMaterial()
            if (nativeAdm != null) {
                // For material with interaction type 1, a TextView call-to-action gets a download
                // listener. The view is passed to it wrapped in a Ref.ObjectRef.
                if (nativeAdm.nativeAdInteractionType == 1) {
                    val mCtaView: Any? = mNativePrepareInfo?.getCtaView()
                    if (mCtaView is TextView) {
                        mNativeAd?.setAdDownloadListener(
                            CtaDownloadListener(
                                this,
                                Ref.ObjectRef<TextView>().apply {
                                    this.element = mCtaView
                                }
                            )
                        )
                    }
                }
            }

        }

        // prepare receives the prepare info that the self-render binding above has filled.
        mNativeAd?.prepare(mATNativeView, mNativePrepareInfo)

        //设置为可见
        mATNativeView?.visibility = View.VISIBLE

        getFeedListener()?.onADShow(mATNativeView)
        // The ecpm field is increased, not replaced, by this ad's eCPM in RMB cents. nativeAdViews
        // is then cleared so it holds only this one view.
        this.ecpm += mNativeAd?.getAdInfo()?.getEcpm(ATAdConst.CURRENCY.RMB_CENT)?.toInt() ?: 0

        nativeAdViews.clear()
        nativeAdViews.add(
            NativeAdView(
                mATNativeView,
                mNativeAd?.getAdInfo()?.getEcpm(ATAdConst.CURRENCY.RMB_CENT)?.toInt() ?: 0
            )
        )
    }

    companion object {
        /**
         * The JvmStatic accessors let Java code read these fields through the companion class.
         */
        @JvmStatic
        fun getSimpleName(ad: ToponFeedAd) = ad.simpleName
        @JvmStatic
        fun getNativeAd(ad: ToponFeedAd) = ad.mNativeAd
        @JvmStatic
        fun getATNativeView(ad: ToponFeedAd) = ad.mATNativeView
        @JvmStatic
        fun getContext(ad: ToponFeedAd) = ad.mContext
    }
}
