/*
 * Loads a batch of express feed ads and reports the outcome to the callback given at construction.
 * loadFeedAd records the request and context, configures a slot, and starts the load with a
 * listener that holds this loader. onFeedAdsLoaded then decides success or failure from the views
 * gathered in nativeAdViews. Bidding results are passed to each ad in adList, and destroy4
 * releases those ads. The companion functions expose members as static methods for Java callers.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.valnolix.ads.core.ValnoLixAdSlot
import com.valnolix.ads.core.modle.IValnoLixBiddingAdData
import com.valnolix.ads.core.nativeex.ValnoLixNativeExpressAd
import com.valnolix.ads.core.nativeex.NativeExpressAd
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView

class FeedAdLoader2(mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit) :
    BaseAdController() {
    private var mLoadCallBack: ((Pair<Boolean, BaseAdController>) -> Unit)? = mLoadCallBack
    private var mContext: Context? = null
    /**
     * Exposed through getAdList; each ad in it gets bid notifications and is destroyed in
     * destroy4.
     */
    var adList: MutableList<NativeExpressAd>? = mutableListOf()
    private var expressAd: ValnoLixNativeExpressAd? = null

    val loadCallBack: ((Pair<Boolean, BaseAdController>) -> Unit)?
        get() = mLoadCallBack

    override fun show() {

    }

    fun loadFeedAd(context: Context, loadAd: LoadAd) {
        adLoad = loadAd
        mContext = context
        // Width defaults to 300 and height is passed as 0; at most loadCount ads are requested,
        // defaulting to 1.
        val valnolixAdSlot = ValnoLixAdSlot.Builder()
            .setSlotId(loadAd.codeId)
            .setAdType(1)
            .setExpressViewAcceptedSize(
                loadAd.width ?: 300,
                0
            )
            .setMaxAdNum(loadAd.loadCount ?: 1)
            .build()
        expressAd = ValnoLixNativeExpressAd(context, valnolixAdSlot,ValnoLixNativeLoadListener(this,loadAd))
        expressAd?.loadAd()
    }

    fun onFeedAdsLoaded(adList: List<*>?) {
        if (adList != null) {
            // Acts only once nativeAdViews has as many entries as the delivered list; otherwise,
            // or on a null list, nothing is reported. Example: 3 ads whose views are [v, null, v]
            // leave 2 entries and give success. [null, null, null] leaves none, which records
            // error 30004 and reports failure.
            if (nativeAdViews.size == adList.size) {
                nativeAdViews.removeAll { it.view == null }
                if (nativeAdViews.isNotEmpty()) {
                    mLoadCallBack?.invoke(Pair.create(true, this))
                } else {
                    adError = AdError(
                            "${ErrorCodeEnum.get(30004)?.code}",
                            "onNativeAdReceived___${ErrorCodeEnum.get(30004)?.content}"
                        )
                    AdUtils.logWarn(
                        "${simpleName}___onNativeAdReceived__暂无广告填充",
                        adLoad
                    )
                    mLoadCallBack?.invoke(Pair.create(false, this))
                }
            }
        }
    }


    override fun destroy4() {
        adList?.forEach {
            it.destroy()
        }
        adList?.clear()
        expressAd = null
    }

    override fun isReady(): Boolean {
        return true
    }

    override fun notifyWin(loseData: BinddingData?, winData: BinddingData?) {
        adList?.forEach {
            it?.notifyWin(getBindingPrice(loseData))
        }
    }

    override fun notifyLoss(loseData: BinddingData?) {
       adList?.forEach {
           it?.notifyLoss(getBindingPrice(loseData),
               IValnoLixBiddingAdData.LOSS_REASON.PRICE_FILTER,"")
       }
    }

    var simpleName: String = "loadFeedAd___JuT"

    companion object {
        @JvmStatic
        fun getSimpleName(loader: FeedAdLoader2) = loader.simpleName

        @JvmStatic
        fun getAdList(loader: FeedAdLoader2) = loader.adList

        @JvmStatic
        fun onFeedAdsLoaded(loader: FeedAdLoader2, adList: List<*>?) = loader.onFeedAdsLoaded(adList)
    }
}
