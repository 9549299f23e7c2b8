/*
 * Wraps a native express feed request for the bidding flow of BaseAdWrapper. loadAd stores the
 * activity and the LoadAd, builds an AdSize from the requested size, and starts the request with
 * UbixExpressAdListener. The companion's @JvmStatic helpers take the wrapper as an argument, and
 * handleNativeAdReceived prunes views and fires the load callback. After bidding, the win or loss
 * notice is sent to each ad in adNativeList, and destroy4 destroys and empties that list.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView
import com.ubix.ssp.open.AdSize
import com.ubix.ssp.open.UBiXAdLossInfo
import com.ubix.ssp.open.manager.UBiXAdManager
import com.ubix.ssp.open.nativee.express.NativeExpressAd
import com.ubix.ssp.open.nativee.express.UBiXNativeExpressManager

class NativeExpressAdWrapper2(loadCallBack: (Pair<Boolean, BaseAdWrapper>) -> Unit) : BaseAdWrapper() {

    private var mContext: Activity? = null
    private var mNativeExpressAd: UBiXNativeExpressManager? = null
    private var mLoadCallBack: ((Pair<Boolean, BaseAdWrapper>) -> Unit)? =  loadCallBack

    var simpleName = "loadFeed___UBiX"
    val adNativeList: MutableList<NativeExpressAd> = mutableListOf()

    fun loadAd(context: Context, loadAd: LoadAd) {
        // context must be an Activity; any other Context makes this cast throw ClassCastException.
        this.mContext = context as Activity
        adLoad = loadAd
        mNativeExpressAd = UBiXAdManager.createNativeExpressAd()

        // 宽度为负数时宽传-1、高传-2
        val extraWidth = if ((loadAd.width ?: 0) < 0) -1 else loadAd.width ?: 0
        val extraHeight = if ((loadAd.width ?: 0) < 0) -2 else loadAd.height ?: 0
        val adSize = AdSize(extraWidth, extraHeight)

        // The request is configured first and only started by loadAd below, and its results arrive
        // in the listener created here.
        mNativeExpressAd?.loadNativeExpressAd(
            mContext,
            loadAd.codeId,
            adSize,
            UbixExpressAdListener(this@NativeExpressAdWrapper2, loadAd)
        )
        mNativeExpressAd?.loadAd()
    }

    override fun isReady(): Boolean {
        return true
    }

    override fun show() {
    }

    override fun notifyLoss(binddingData: BinddingData?) {
        // One loss info object is built and sent to every ad. winPlatform is chosen from the
        // winner's adSource code, and a null binding or an unlisted code gives "other".
        val lossInfo =UBiXAdLossInfo().apply {
            lossReason = "103"//失败原因，对所有竞败方上报相同的失败原因


            winPlatform = when (binddingData?.mAdLoad?.adSource?.code) {
                SdkEnum.TYPE_CSJ.code -> "chuanshanjia"
                SdkEnum.TYPE_CSJ_GroMore.code ->    "gromore"
                SdkEnum.TYPE_GDT.code ->    "youlianghui"
                SdkEnum.TYPE_BD.code ->    "baiqingteng"
                SdkEnum.TYPE_KS.code ->    "kuaishou"
                SdkEnum.TYPE_TianXuanDK.code ->    "UBiX"
                else -> "other"
            }
            winPrice = 100L
        }

        adNativeList.forEach {
            it?.lossNotice(lossInfo)
        }

    }

    override fun notifyWin(binddingData: BinddingData?, secondBindingData: BinddingData?) {
        adNativeList.forEach {
            // Each ad gets the value of getBindingPrice for the second binding data, converted to
            // Long.
            it?.winNotice(getBindingPrice(secondBindingData).toLong())
        }
    }

    override fun destroy4() {
        adNativeList.forEach {
            // Each ad is destroyed before the list is cleared and the manager reference is
            // dropped, so any later win or loss notice finds no ads to reach.
            it.destroy()
        }
        adNativeList.clear()
        mNativeExpressAd = null
    }

    fun getLoadCallBack():((Pair<Boolean, BaseAdWrapper>) -> Unit)?{
        return mLoadCallBack
    }

    companion object{
        @JvmStatic
        fun getSimpleName(wrapper: NativeExpressAdWrapper2) = wrapper.simpleName

        @JvmStatic
        fun handleNativeAdReceived(wrapper: NativeExpressAdWrapper2,nativeAdViews:MutableList<NativeExpressAd>? ): Unit? {
            // Acts only when the given list is non-null and the same size as the wrapper's
            // nativeAdViews. Otherwise it returns null and fires no callback. On a match, entries
            // whose view is null are dropped. For example, 3 views with 1 null leaves 2 and
            // reports true. The result is also null when there is no load callback.
            return if (nativeAdViews != null && wrapper.nativeAdViews.size == nativeAdViews.size) {
                // 移除无效广告
                wrapper.nativeAdViews.removeAll { it.view == null }

                if (wrapper.nativeAdViews.isNullOrEmpty()) {
                    // When every view was null, the ErrorCodeEnum entry for 30004 supplies both
                    // the code and the message text, and false is reported.
                    wrapper.adError = (
                        AdError(
                            "${ErrorCodeEnum.get(30004)?.code}",
                            "onNativeAdReceived___${ErrorCodeEnum.get(30004)?.content}"
                        )
                    )
                    AdUtils.logWarn("${wrapper.simpleName}___onNativeAdReceived__暂无广告填充",wrapper.getAdLoad())
                    wrapper.mLoadCallBack?.invoke(Pair.create(false, wrapper))
                } else {
                    wrapper.mLoadCallBack?.invoke(Pair.create(true, wrapper))
                }
            } else {
                null
            }
        }

        @JvmStatic
        fun getAdNativeList(wrapper: NativeExpressAdWrapper2) =
            wrapper.adNativeList

    }
}
