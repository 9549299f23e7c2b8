/*
 * Forwards DM template ad events for a DmTemplateAdapter. A successful render counts as the load
 * result and is reported as true through the adapter's load callback. Render failure, show and
 * click go to the adapter's feed listener if one is set.
 */
package unnamed

import android.util.Pair
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView

class TemplateAdListener(private val adapter: DmTemplateAdapter, private val loadAd: LoadAd) :
    DMTemplateAd.AdListener {
    override fun onRenderSuccess() {
        AdUtils.logWarn(adapter.simpleName + "___onRenderSuccess", loadAd)
        adapter.nativeAdViews.clear()
        // Only one view is kept, priced at the bid price truncated to Int, or 0 when the ad or
        // price is null.
        adapter.nativeAdViews.add(NativeAdView(adapter.dmTemplateAd?.templateView, (adapter.dmTemplateAd?.bidPrice ?: 0L).toInt()))
        adapter.getLoadCallBack().invoke(Pair.create(true, adapter))


    }

    /**
     * A render failure is reported as a show failure, not through the load callback.
     */
    override fun onRenderFail(code: Int, message: String?) {
        AdUtils.logWarn(adapter.simpleName + "___onRenderFail___code=" + code + ",msg=" + message, loadAd)
        val listener: AdFeedListener? = adapter.getFeedListener()
        listener?.onShowFail("onRenderFail___code=$code,msg=$message")
    }


    override fun onAdShow() {
        AdUtils.logWarn(adapter.simpleName + "___onAdShow", loadAd)
        adapter.getFeedListener()?.onADShow(adapter.dmTemplateAd?.templateView)
    }


    override fun onAdClick() {
        AdUtils.logWarn(adapter.simpleName + "___onAdClick", loadAd)
        adapter.getFeedListener()?.onClick(adapter.dmTemplateAd?.templateView)
    }
}
