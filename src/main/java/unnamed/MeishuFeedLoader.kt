/*
 * Loads Meishu recycler feed ads for a LoadAd and reports the outcome through the callback passed
 * to the constructor. loadFeedAd builds an MsAdSlot and starts a RecyclerMixAdEventLoader with a
 * RecyclerLoadListener. handleNativeAdList then reports success or failure once nativeAdViews
 * matches the received list in size. Bidding results go to each ad in adList as win or loss
 * notifications, and destroy4 releases the loader and empties adList.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair

import com.meishu.sdk.core.ad.MsAdSlot
import com.meishu.sdk.core.ad.recycler.RecyclerAdData
import com.meishu.sdk.core.ad.recycler.RecyclerMixAdEventLoader
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class MeishuFeedLoader(private var mLoadCallBack: (Pair<Boolean, BaseAdController?>?) -> Unit) : BaseAdController() {

    var simpleName = "loadFeedAd___Ms"

    private var mContext: Activity? = null
    private var mRecyclerMixAdEventLoader: RecyclerMixAdEventLoader? = null
    var adList: MutableList<RecyclerAdData>? = null



    /**
     * Always returns true, whatever has loaded.
     */
    override fun isReady(): Boolean {
        return true
    }

    override fun show() {


    }


    /**
     * The fixed lossReason and adnId values are sent with every loss notification, and nothing is
     * sent while adList is null.
     */
    override fun notifyLoss(binddingData: BinddingData?) {
        val params: MutableMap<String, Any?> = HashMap()
        params["winPrice"] = getBindingPrice(binddingData)
        params["lossReason"] = 10001
        params["adnId"] = 2
        adList?.forEach {
            it.sendLossNotification(params)
        }

    }

    fun loadFeedAd(context: Context, loadAd: LoadAd) {
        // The context must be an Activity, otherwise this cast throws ClassCastException.
        mContext = context as Activity
        this.adLoad = loadAd
        // Sizes are converted from dp to pixels with rounding. For example, width 370 at density
        // 3.0 gives 370*3+0.5 = 1110.5, which truncates to 1110. A missing width defaults to 370,
        // a missing height to 0 and a missing count to 1.
        val slot = MsAdSlot.Builder()
            .setPid(loadAd.codeId ?: "")
            .setFetchCount(loadAd.loadCount ?: 1)
            .setWidth(((loadAd.width ?: 370) * context.resources.displayMetrics.density + 0.5f).toInt())
            .setHeight(((loadAd.height ?: 0) * context.resources.displayMetrics.density + 0.5f).toInt())
            .setIsVideoAutoPlay(true)
            .build()

        mRecyclerMixAdEventLoader = RecyclerMixAdEventLoader(context, slot, RecyclerLoadListener(this, loadAd, context))

        mRecyclerMixAdEventLoader?.loadAd()
    }

    override fun notifyWin(binddingData: BinddingData?, secBiddingData: BinddingData?) {
        val params: MutableMap<String, Any?> = HashMap()
        params["expectCostPrice"] = getBindingPrice(binddingData)
        params["highestLossPrice"] = getBindingPrice(secBiddingData)
        adList?.forEach {
            it.sendWinNotification(params)
        }

    }


    /**
     * After this runs, notifyWin and notifyLoss send nothing because adList is null.
     */
    override fun destroy4() {

        mRecyclerMixAdEventLoader?.destroy()
        mRecyclerMixAdEventLoader = null
        adList?.clear()
        adList = null
    }

    val loadCallBack: (Pair<Boolean, BaseAdController?>?) -> Unit
        get() = mLoadCallBack


    companion object {
        @JvmStatic
        fun getSimpleName(loader: MeishuFeedLoader) = loader.simpleName

        @JvmStatic
        fun getAdList(loader: MeishuFeedLoader) = loader.adList

        @JvmStatic
        fun handleNativeAdList(outer: MeishuFeedLoader, list: List<RecyclerAdData?>?) {
            // Acts only when nativeAdViews holds as many entries as the received list. A null list
            // or a size mismatch returns without any callback.
            if (list != null && outer.nativeAdViews.size == list.size) {
                // Entries without a view are dropped. If none remain, the ErrorCodeEnum entry for
                // 30004 is stored as the error and failure is reported.
                outer.nativeAdViews.removeAll { it.view == null }
                if (outer.nativeAdViews.isNotEmpty()) {
                    outer.mLoadCallBack.invoke(Pair.create(true, outer))
                } else {
                    val code = ErrorCodeEnum[30004]
                    outer.adError = AdError(code?.code.toString(), "onNativeAdReceived___${ErrorCodeEnum[30004]?.content}")
                    AdUtils.logWarn(outer.simpleName + "___onNativeAdReceived__暂无广告填充", outer.adLoad)
                    outer.mLoadCallBack.invoke(Pair.create(false, outer))
                }
            }
        }
    }
}
