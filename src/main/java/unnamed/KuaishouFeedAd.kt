/*
 * Loads feed ads through the KsAdSDK load manager and reports bidding outcomes back to each loaded
 * KsFeedAd. loadAd builds a KsScene from the code id and requested count and hands a
 * KsFeedAdListener this controller. handleAdsLoaded decides success or failure once the inherited
 * nativeAdViews holds one entry per returned ad. adList holds the KsFeedAd objects that notifyWin
 * and notifyLoss walk. destroy4 and show do nothing, and isReady always returns true.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsFeedAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.model.AdExposureFailedReason
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class KuaishouFeedAd(val mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit) : BaseAdController() {

    var simpleName = "loadFeedAd___Ks"
    /**
     * Nullable and starts empty; the loops use ?. so a null list skips them.
     */
    var adList: MutableList<KsFeedAd>? = arrayListOf()
    private var mContext: Context? = null

    fun loadAd(context: Context, loadAd: LoadAd) {
        adLoad = loadAd
        mContext = context

        // A null codeId gives slot 0, while a non-numeric codeId makes toLong throw
        // NumberFormatException.
        val mKsScene = KsScene.Builder(loadAd.codeId?.toLong() ?: 0L)
            .adNum(loadAd.loadCount ?: 1)
            .build() // 此为传入的信息流广告位ID

        KsAdSDK.getLoadManager().loadConfigFeedAd(mKsScene, KsFeedAdListener(this, loadAd))
    }

    override fun destroy4() {
    }

    override fun isReady(): Boolean {
        return true
    }

    override fun show() {
    }

    override fun notifyWin(bindingData: BinddingData?, bindingNextData: BinddingData?) {
        adList?.forEach {
            // Each ad gets the winning price first and the next binding's price second.
            it?.setBidEcpm(getBindingPrice(bindingData), getBindingPrice(bindingNextData))
        }
    }

    override fun notifyLoss(bindingData: BinddingData?) {
        val mAdExposureFailedReason = AdExposureFailedReason().apply {
            winEcpm = getBindingPrice(bindingData)
        }
        // adnType is 1 when the winner also comes from this network and 2 otherwise; in that case
        // adnName is chosen from the winner's source, for example TYPE_BD gives "baidu". A null
        // bindingData falls through to "other".
        if (bindingData?.mAdLoad?.adSource?.code == SdkEnum.TYPE_KS.code) {
            mAdExposureFailedReason.adnType = 1
        } else {
            mAdExposureFailedReason.adnType = 2
            when (bindingData?.mAdLoad?.adSource?.code) {
                SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code -> {
                    mAdExposureFailedReason.adnName = "chuanshanjia"
                }

                SdkEnum.TYPE_GDT.code -> {
                    mAdExposureFailedReason.adnName = "guangdiantong"
                }

                SdkEnum.TYPE_BD.code -> {
                    mAdExposureFailedReason.adnName = "baidu"
                }

                else -> {
                    mAdExposureFailedReason.adnName = "other"
                }
            }
        }
        adList?.forEach {
            // The same reason code 2 and failure object go to every loaded ad.
            it?.reportAdExposureFailed(
                2, mAdExposureFailedReason
            )
        }
    }

    /**
     * Does nothing for a null list or while nativeAdViews is smaller than the list. For example,
     * with 3 ads and 2 views the call is ignored. With 3 views, entries without a view are
     * dropped, and success is reported if any remain.
     */
    fun handleAdsLoaded(mNativeAdvertisementBeanList: List<*>?) {
        if (mNativeAdvertisementBeanList != null) {
            if (nativeAdViews.size == mNativeAdvertisementBeanList.size) {
                // Entries are pruned only after the counts match, so the size check above always
                // compares the full set.
                nativeAdViews.removeAll { it.view == null }
                if (nativeAdViews.isNotEmpty()) {
                    mLoadCallBack.invoke(Pair.create(true, this))
                } else {
                    val errorCode = ErrorCodeEnum.get(30004)
                    // If code 30004 has no enum entry, the message parts become "null" rather than
                    // throwing.
                    adError = AdError(errorCode?.code.toString(), "onNativeAdReceived___" + errorCode?.content)
                    AdUtils.logWarn("${simpleName}___onNativeAdReceived__暂无广告填充", adLoad)
                    mLoadCallBack.invoke(Pair.create(false, this))
                }
            }
        }
    }

    /**
     * Static forwarders let Java callers reach these members.
     */
    companion object {
        @JvmStatic
        fun getSimpleName(loader: KuaishouFeedAd) = loader.simpleName

        @JvmStatic
        fun handleAdsLoaded(loader: KuaishouFeedAd, ads: List<*>?) = loader.handleAdsLoaded(ads)
    }
}
