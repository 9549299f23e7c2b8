/*
 * Loads a Baidu splash ad for one LoadAd and reports the outcome through mLoadCallBack by way of
 * BaiduSplashListener. load must run first, because it stores the LoadAd and creates the SplashAd
 * that isReady and show then read. After bidding, notifyWin or notifyLoss sends the SDK the result
 * as a parameter map. destroy4 releases the ad and clears adLoad, and after that isReady is false
 * and show does nothing.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.baidu.mobads.sdk.api.RequestParameters
import com.baidu.mobads.sdk.api.SplashAd
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import unnamed.AdUtils.logWarn

class BdSplashLoader(private val mLoadCallBack: ((Pair<Boolean, BaseAdController>) -> Unit)) : BaseAdController() {

    val simpleName = "loadSplash___Bd"
    var mBdSplashAd: SplashAd? = null
    private var mContext: Context? = null
    fun getLoadCallBack(): ((Pair<Boolean, BaseAdController>) -> Unit)? {
        return mLoadCallBack
    }

    override fun isReady(): Boolean {
        logWarn("${simpleName}___isReady=${mBdSplashAd?.isReady}", adLoad)
        // True only when an ad exists and the SDK reports it ready.
        return mBdSplashAd != null && mBdSplashAd!!.isReady && mBdSplashAd != null
    }

    override fun show() {
        // Nothing happens when there is no container or no loaded ad.
        if (getViewGroup() != null && mBdSplashAd != null) {
            mBdSplashAd!!.show(getViewGroup())
        }
    }

    fun load(context: Context, loadAd: LoadAd) {
        this@BdSplashLoader.adLoad = loadAd
        mContext = context
        val builder = RequestParameters.Builder()
            .addExtra("timeout", "4200")
            .addExtra("fetchAd", "false")
        // adLoad was set from loadAd just above, so this block runs on every call.
        adLoad?.let {
            mBdSplashAd = SplashAd(mContext, adLoad!!.codeId, builder.build(), BaiduSplashListener(this, loadAd))
            // 加载广告
            mBdSplashAd?.load()
        }
    }

    override fun notifyLoss(binddingData: BinddingData?) {
        var params = LinkedHashMap<String, Any>()
        // The price has a floor of 1, so a binding price of 0 or -5 is sent as 1 and 300 stays
        // 300. binddingData must be non-null, or the !! below throws.
        params["ecpm"] = if (getBindingPrice(binddingData) <= 0) 1 else getBindingPrice(binddingData)
        // Maps the other bid's ad source to a numeric adn: CSJ or GroMore 1, GDT 2, KS 3, SigMob
        // 4, TopOn 5, Baidu 9, and anything else 10.
        when (binddingData!!.mAdLoad?.adSource?.code) {
            SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code -> {
                params["adn"] = 1
            }

            SdkEnum.TYPE_GDT.code -> {
                params["adn"] = 2
            }

            SdkEnum.TYPE_KS.code -> {
                params["adn"] = 3
            }

            SdkEnum.TYPE_SigMob.code -> {
                params["adn"] = 4
            }

            SdkEnum.TYPE_TopOnSDK.code -> {
                params["adn"] = 5
            }

            SdkEnum.TYPE_BD.code -> {
                params["adn"] = 9
            }

            else -> {
                params["adn"] = 10
            }
        }

        params["ad_t"] = 7
        // The time is in seconds, not milliseconds, so 12,345 ms gives 12.
        params["ad_time"] = System.currentTimeMillis() / 1000
        params["bid_t"] = 3
        params["reason"] = "203"
        params["is_s"] = 2
        params["is_c"] = 2

        mBdSplashAd?.biddingFail(params, BaiduBiddingListener2(this))

    }

    override fun notifyWin(binddingData: BinddingData?, lowerBinddingData: BinddingData?) {
        var params = LinkedHashMap<String, Any>()
        // Reports the lower bid's price with a floor of 1, and maps that bid's source to adn with
        // the same table as notifyLoss. lowerBinddingData must be non-null.
        params["ecpm"] = if (getBindingPrice(lowerBinddingData) <= 0) 1 else getBindingPrice(lowerBinddingData)
        when (lowerBinddingData!!.mAdLoad?.adSource?.code) {
            SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code -> {
                params["adn"] = 1
            }

            SdkEnum.TYPE_GDT.code -> {
                params["adn"] = 2
            }

            SdkEnum.TYPE_KS.code -> {
                params["adn"] = 3
            }

            SdkEnum.TYPE_SigMob.code -> {
                params["adn"] = 4
            }

            SdkEnum.TYPE_TopOnSDK.code -> {
                params["adn"] = 5
            }

            SdkEnum.TYPE_BD.code -> {
                params["adn"] = 9
            }

            else -> {
                params["adn"] = 10
            }
        }
        params["ad_t"] = 7
        params["ad_time"] = System.currentTimeMillis() / 1000
        params["bid_t"] = 3
        mBdSplashAd?.biddingSuccess(params, BaiduBiddingCallback2(this))
    }
    override fun destroy4() {
        mBdSplashAd?.destroy()
        mBdSplashAd = null
        adLoad = null
    }

}
