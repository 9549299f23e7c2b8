/*
 * Receives the feed ad SDK's load results on behalf of a MeishuFeedLoader and stores the ads,
 * price and any error on that loader. An empty result, a list with no template ads, or an SDK
 * failure each ends with the loader's callback invoked with false. Template ads instead get a
 * MeishuFeedListener and are rendered, and this class signals nothing further for them.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.meishu.sdk.core.ad.recycler.RecyclerAdData
import com.meishu.sdk.core.ad.recycler.RecyclerAdLoadListener
import com.meishu.sdk.core.utils.AdError
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.LoadAd

class RecyclerLoadListener(
    private val loader: MeishuFeedLoader,
    private val loadAd: LoadAd,
    private val context: Context
) : RecyclerAdLoadListener {
    override fun onLoadedSuccess(list: List<*>?) {
        @Suppress("UNCHECKED_CAST")
        loader.adList = list as MutableList<RecyclerAdData>?
        if (loader.adList == null || loader.adList?.isEmpty() == true) {
            // Both the code and the text come from looking up 30004 in ErrorCodeEnum; if that
            // entry is missing, the code becomes the string "null".
            loader.adError = com.teltalor.sdk.loadAd.model.AdError(
                ErrorCodeEnum.get(30004)?.code.toString(), "onFeedAdLoad___${
                    ErrorCodeEnum.get(30004)
                        ?.content
                }"
            )
            AdUtils.logWarn("${loader.simpleName}___onFeedAdLoad___暂无广告填充", loadAd)
            loader.loadCallBack?.run {
                invoke(Pair.create(false, loader))
            }
        } else {
            AdUtils.logWarn(
                "${loader.simpleName}___onLoadSuccess,count=${list?.size}", loadAd
            )
            loader.adList?.forEach {
                // ecpm takes the ad's own price, not a sum across ads or loads; a missing price
                // gives 0. The cast throws if the list holds anything else.
                loader.ecpm = ((it as RecyclerAdData).data?.price) ?: 0
                // 只有模板广告会被渲染
                if (it.isNativeExpress) {
                    it.setExpressAdInteractionListener(MeishuFeedListener(loader, loadAd, it))
                    // Rendering needs an Activity, so a plain Context here throws
                    // ClassCastException.
                    it.render(context as Activity)
                }
            }
            // If no ad is a template, nothing was rendered, so the load is reported as failed with
            // the same no-fill error.
            if (loader.adList?.none { it.isNativeExpress } == true) {
                loader.adError = com.teltalor.sdk.loadAd.model.AdError(
                    ErrorCodeEnum.get(30004)?.code.toString(), "onFeedAdLoad___${ErrorCodeEnum.get(30004)?.content}"
                )
                loader.loadCallBack?.run {
                    invoke(Pair.create(false, loader))
                }
            }
        }
    }

    override fun onLoadFail(adError: AdError?) {
        AdUtils.logWarn("${loader.simpleName}___onLoadFail___code=${adError?.code},msg=${adError?.message}", loadAd)
        // A null SDK error yields the code string "null" and a null message.
        loader.adError = com.teltalor.sdk.loadAd.model.AdError(adError?.code.toString(), adError?.message)
        loader.loadCallBack?.run {
            invoke(Pair.create(false, loader))
        }
    }
}
