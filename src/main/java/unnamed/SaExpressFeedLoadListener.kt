/*
 * Receives express-feed load results from the SA SDK for AllianceFeedAd. Errors and null or empty
 * lists set adError and send false through loadCallBack. A non-empty list replaces adNativeList
 * and clears nativeAdViews. Each ad in it then gets a FeedExpressListener before render(). That
 * branch sends no load callback itself. onResourceLoad does nothing.
 */
package unnamed

import android.util.Pair
import com.seldenix.ssp.ad.api.expressfeed.SAExpressFeedAd
import com.seldenix.ssp.ad.api.expressfeed.SAExpressFeedAdLoadListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import unnamed.AdUtils.logWarn

internal class SaExpressFeedLoadListener(
    private val feedAd: AllianceFeedAd,
    private val loadAd: LoadAd
) : SAExpressFeedAdLoadListener {
    override fun onError(code: Int, message: String?) {
        logWarn(feedAd.simpleName+ "___onError___code=" + code + ",message=" + message, loadAd)
        // adError is stored before the callback so the false result carries the SDK's code and
        // message.
        feedAd.adError = AdError(code.toString(), message)
        val loadCallBack = feedAd.loadCallBack
        if(loadCallBack != null){
            loadCallBack.invoke(Pair.create(false, feedAd))
        }
    }

    override fun onExpressFeedAdLoad(list: MutableList<SAExpressFeedAd>?) {
        if(list == null || list.isEmpty()){
            logWarn(feedAd.simpleName+"___onInterstitialAdLoad___广告加载失败", loadAd)
            // An empty or null list counts as no fill, using the code and content of ErrorCodeEnum
            // 30004.
            feedAd.adError = AdError(ErrorCodeEnum.get(30004)?.code.toString(), ErrorCodeEnum.get(30004)?.content)
            val loadCallBack = feedAd.loadCallBack
            if(loadCallBack != null){
                loadCallBack.invoke(Pair.create(false, feedAd))
            }
        }else{
            feedAd.adNativeList?.clear()
            feedAd.adNativeList?.addAll(list)
            feedAd.nativeAdViews?.clear()
            feedAd.ecpm = 0
            // Each ad's ecpm string is parsed as a double and truncated, e.g. "12.7" gives 12, and
            // a non-numeric string gives 0.
            for (saExpressFeedAd in list) {
                // ecpm is reset for each load and holds the highest ecpm among the loaded ads,
                // e.g. three ads at 10 give 10.
                feedAd.ecpm = maxOf(feedAd.ecpm, saExpressFeedAd.ecpm.toDoubleOrNull()?.toInt() ?: 0)
                // The interaction listener is attached before render() is called on the same ad.
                saExpressFeedAd.setExpressFeedAdInteractionListener(FeedExpressListener(feedAd, loadAd, saExpressFeedAd))
                saExpressFeedAd.render()
            }
        }
    }

    override fun onResourceLoad() {

    }
}
