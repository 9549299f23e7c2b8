/*
 * Loads an ad through DrawAdEventLoader, keyed by loadAd.codeId with auto-render on, and
 * MeishuDrawAdListener receives the results. Bidding outcomes go to mDrawAd, which this class
 * never assigns; while it is null, both notifications do nothing. destroy4 tears down the event
 * loader and nulls it, but leaves mDrawAd as it is.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.meishu.sdk.core.ad.MsAdSlot
import com.meishu.sdk.core.ad.draw.DrawAdEventLoader
import com.meishu.sdk.core.ad.draw.IDrawAd
import com.meishu.sdk.core.ad.recycler.RecyclerAdData
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class DrawAdLoader(val mLoadCallBack: (Pair<Boolean, BaseAdWrapper>) -> Unit) :
    BaseAdWrapper() {
    private var mContext: Activity? = null

    var simpleName: String = "loadDrawAd___Ms"

    var mDrawAd: IDrawAd? = null
        get() = field
        set(value) {
            field = value
        }

    override fun isReady(): Boolean = true

    fun loadDrawAd(context: Context, loadAd: LoadAd) {
        mContext = context as Activity?
        adLoad = loadAd
        val meishuAdslotConfig: MsAdSlot = MsAdSlot.Builder()
            .setPid(loadAd.codeId.orEmpty())
            .setAutoRender(true)
            .build()
        mDrawAdEventLoader = DrawAdEventLoader(context, meishuAdslotConfig, MeishuDrawAdListener(this,loadAd))
        mDrawAdEventLoader!!.loadAd()
    }

    private var mDrawAdEventLoader: DrawAdEventLoader? = null
    private var adList: MutableList<RecyclerAdData>? = null

    override fun show() {}

    override fun destroy4() {
        mDrawAdEventLoader?.destroy()
        mDrawAdEventLoader = null
    }

    override fun notifyLoss(price: BinddingData?) {
        val map = HashMap<String, Any>()
        // The loss report carries the winning bid as winPrice, alongside fixed reason and network
        // codes.
        map["winPrice"] = getBindingPrice(price)
        map["lossReason"] = 10001
        map["adnId"] = 2
        mDrawAd?.sendLossNotification(
            map
        )
    }

    override fun notifyWin(price: BinddingData?, price2: BinddingData?) {
        val map = HashMap<String, Any>()
        // expectCostPrice is this ad's own price and highestLossPrice the best losing bid, both
        // read through getBindingPrice.
        map["expectCostPrice"] = getBindingPrice(price)
        map["highestLossPrice"] = getBindingPrice(price2)
        mDrawAd?.sendWinNotification(map)
    }

    companion object {
        /**
         * JvmStatic exposes this to Java callers as a static method.
         */
        @JvmStatic
        fun getSimpleName(loader: DrawAdLoader) = loader.simpleName
    }
}
