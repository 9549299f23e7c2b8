/*
 * Wraps a Baidu express interstitial ad as a BaseAdController. load creates the SDK ad with the
 * request's code id, attaches a BaiduInterstitialListener and starts loading, while isReady and
 * show hand off to that ad. After an auction, notifyWin or notifyLoss send the bid result to the
 * SDK in a parameter map built from a BinddingData's price and ad source. destroy4 releases the
 * SDK ad and clears the field, after which isReady returns false and show does nothing.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.baidu.mobads.sdk.api.ExpressInterstitialAd
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

internal class BaiduInterstitialAd(var mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit) : BaseAdController() {

    private var mContext: Activity? = null
    var mBaiduScreenVideoAd: ExpressInterstitialAd? = null
    var simpleName = "loadInterstitial___Bd"

    override fun isReady(): Boolean {
        AdUtils.logWarn(this.simpleName + "___isReady=" + mBaiduScreenVideoAd?.isReady(), getAdLoad())
        // A null ad makes the safe call yield null, and null == true is false, so this is true
        // only when an ad exists and reports ready.
        return mBaiduScreenVideoAd?.isReady == true && mBaiduScreenVideoAd != null
    }

    override fun show() {
        mBaiduScreenVideoAd?.show(getShowActivity())
    }

    fun load(context: Context, loadAd: LoadAd) {
        adLoad = loadAd
        // The cast throws ClassCastException unless the caller passes an Activity.
        this.mContext = context as Activity
        mBaiduScreenVideoAd = ExpressInterstitialAd(mContext, loadAd.codeId).apply {
            // The listener is attached inside apply, before load() runs on the next line, so load
            // events reach it.
            this.setLoadListener(BaiduInterstitialListener(this@BaiduInterstitialAd, loadAd))
        }
        mBaiduScreenVideoAd?.load()
    }

    override fun notifyLoss(data: BinddingData?) {
        val map: MutableMap<String, Any> = mutableMapOf<String, Any>()
        // A binding price of zero or less falls back to 1, so a price of 0 is sent as ecpm 1.
        map["ecpm"] = if (getBindingPrice(data) > 0) {
            getBindingPrice(data)
        } else {
            1
        }
        // A null data, a null source or an unlisted source code all map to adn 10, and both CSJ
        // types share adn 1.
        when (data?.mAdLoad?.adSource?.code) {
            SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code -> {
                map["adn"] = 1
            }
            SdkEnum.TYPE_GDT.code -> {
                map["adn"] = 2
            }
            SdkEnum.TYPE_KS.code -> {
                map["adn"] = 3
            }
            SdkEnum.TYPE_SigMob.code -> {
                map["adn"] = 4
            }
            SdkEnum.TYPE_TopOnSDK.code -> {
                map["adn"] = 5
            }
            SdkEnum.TYPE_BD.code -> {
                map["adn"] = 9
            }
            else -> {
                map["adn"] = 10
            }
        }
        map["ad_t"] = 7
        // The timestamp is sent in whole seconds, e.g. 1700000000123 ms becomes 1700000000.
        map["ad_time"] = System.currentTimeMillis() / 1000
        map["bid_t"] = 3
        map["reason"] = "203"

        map["is_s"] = 2
        map["is_c"] = 2
        val baiduBiddingListener = BaiduBiddingListener3(this)
        mBaiduScreenVideoAd?.biddingFail(map, baiduBiddingListener)
    }

    override fun notifyWin(data: BinddingData?, otherData: BinddingData?) {
        val map: MutableMap<String, Any> = mutableMapOf<String, Any>()
        // The price and the adn both come from otherData; the data parameter is not read here.
        map["ecpm"] = if (getBindingPrice(otherData) > 0) {
            getBindingPrice(otherData)
        } else {
            1
        }
        when (otherData?.mAdLoad?.adSource?.code) {
            SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code -> {
                map["adn"] = 1
            }
            SdkEnum.TYPE_GDT.code -> {
                map["adn"] = 2
            }
            SdkEnum.TYPE_KS.code -> {
                map["adn"] = 3
            }
            SdkEnum.TYPE_SigMob.code -> {
                map["adn"] = 4
            }
            SdkEnum.TYPE_TopOnSDK.code -> {
                map["adn"] = 5
            }
            SdkEnum.TYPE_BD.code -> {
                map["adn"] = 9
            }
            else -> {
                map["adn"] = 10
            }
        }
        // The win report uses ad_t 1 where the loss report uses 7, and it carries no reason, is_s
        // or is_c fields.
        map["ad_t"] = 1
        map["ad_time"] = System.currentTimeMillis() / 1000
        map["bid_t"] = 3
        val baiduBiddingListener = BaiduBiddingCallback(this)
        mBaiduScreenVideoAd?.biddingSuccess(map, baiduBiddingListener)
    }

    /**
     * 获取监听器
     */
    val loadCallback get()  = mLoadCallBack //加载回调

    override fun destroy4() {
        this.mBaiduScreenVideoAd?.destroy()
        // Clearing the field after destroy makes later isReady calls return false and show calls
        // do nothing.
        this.mBaiduScreenVideoAd = null
    }
}
