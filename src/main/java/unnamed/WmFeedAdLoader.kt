/*
 * Wraps a WM native express feed ad. load builds a slot from the code id and size and creates the
 * ad object with a WmFeedAdListener bound to this loader. Win and loss notices are forwarded with
 * no extra info. destroy4 destroys the ad and drops both the ad object and its view.
 */
package unnamed

import android.content.Context
import android.util.Pair
import android.view.View
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.talnobex.appsdkdex.ads.WMAdNativeExpress
import com.talnobex.common.bean.WMAdSlot

class WmFeedAdLoader(
    val mLoadCallBack: ((Pair<Boolean, BaseAdController>) -> Unit)
) : BaseAdController() {
    var simpleName = "loadFeed___WM"
    private var mContext: Context? = null
    var mWMAdFeedAd: WMAdNativeExpress? = null
    var adView: View? = null
    fun load(context: Context, loadAd: LoadAd) {
        mContext = context
        adLoad = loadAd
        val builder: WMAdSlot = WMAdSlot.Builder()
            .setSlotId(loadAd.codeId)
            .setAdSize(loadAd.width ?: 0, loadAd.height ?: 0).builder()
        mWMAdFeedAd = WMAdNativeExpress(builder, WmFeedAdListener(this, loadAd))
    }

    override fun isReady(): Boolean {
        return true
    }

    override fun show() {

    }

    override fun notifyWin(loadSourceInfo: BinddingData?, soldSourceInfo: BinddingData?) {
        mWMAdFeedAd?.sendWinNotificationWithInfo(null)
    }

    override fun notifyLoss(soldSourceInfo: BinddingData?) {
        mWMAdFeedAd?.sendLossNotificationWithInfo(null)
    }

    override fun destroy4() {
        mWMAdFeedAd?.destroy()
        mWMAdFeedAd = null
        adView = null
    }
}
