/*
 * Requests native feed ads through NativeManager for one LoadAd and reports the outcome through
 * mLoadCallBack. load stores the LoadAd, sends the request and attaches NativeAdListener2, which
 * hands the received list to onAdListReceived. Bidding results go to every NativeAd held in
 * adList. destroy4 only drops the manager reference.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.jalnotra.open.AdLossInfo
import com.jalnotra.open.AdManager
import com.jalnotra.open.NativeAd
import com.jalnotra.open.NativeManager
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class NativeFeedLoader(private val mLoadCallBack: ((Pair<Boolean, BaseAdController>) -> Unit)) : BaseAdController() {
    
    private var mNativeManagerAd: NativeManager? = null
    val adList = ArrayList<NativeAd>()
    val simpleName = "loadFeed___AdView"
    private var mContext: Context? = null
    fun getLoadCallBack(): ((Pair<Boolean, BaseAdController>) -> Unit)? {
        return mLoadCallBack
    }
    
    override fun isReady(): Boolean {
        // Always reports ready, whatever has loaded.
        return true
    }
    
    override fun show() {}
    override fun notifyWin(binddingData: BinddingData?, lowerBinddingData: BinddingData?) {
        adList.forEach {
            // Each ad gets the lower bid's price as a Long.
            it?.notifyWinPrice(getBindingPrice(lowerBinddingData).toLong())
            
        }
    }
    
    override fun notifyLoss(binddingData: BinddingData?) {
        // Maps the source to an adn string: CSJ or GroMore give csj, GDT gives gdt, KS and SigMob
        // both give ks, Baidu gives bd, and anything else gives other. binddingData must be
        // non-null.
        var adnStr = when (binddingData!!.mAdLoad?.adSource?.code) {
            SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code -> {
                "csj"
            }
            SdkEnum.TYPE_GDT.code -> {
                "gdt"
            }
            SdkEnum.TYPE_KS.code, SdkEnum.TYPE_SigMob.code -> {
                "ks"
            }
            SdkEnum.TYPE_BD.code -> {
                "bd"
            }
            else -> {
                "other"
            }
        }
        val adLossInfo = AdLossInfo(getBindingPrice(binddingData).toLong(), "1007", adnStr)
        adList.forEach {
            it?.notifyLossReason(adLossInfo)
        }
        
    }
    
    fun load(context: Context, loadAd: LoadAd) {
        mContext = context
        this@NativeFeedLoader.adLoad = loadAd
        mNativeManagerAd = AdManager.createNativeAd()
        mNativeManagerAd?.loadNativeAd(mContext, loadAd.appId, loadAd.codeId)
        // The count defaults to 1 and the width to 370 when LoadAd leaves them null, and the
        // height passed is 0.
        mNativeManagerAd?.requestAd(loadAd.loadCount ?: 1)
        mNativeManagerAd?.setAdSize(loadAd.width ?: 370, 0)
        // The listener is attached last, after the request calls.
        mNativeManagerAd?.setNativeListener(NativeAdListener2(this, loadAd))
    }
    
    fun onAdListReceived(list: ArrayList<*>?) {
        if (list == null) {
            return
        }
        // Acts only when the number of views held equals the number of ads that arrived. Otherwise
        // nothing is reported here, and a null list is ignored as well.
        if (nativeAdViews.size == list.size) {
            nativeAdViews.forEach {
                if (it.view==null){
                    nativeAdViews.remove(it)
                }
            }
            // Success needs at least one view left after entries without a view are dropped. If
            // none remain, error 30004 is looked up for both the code and the message.
            if (nativeAdViews.isNotEmpty()) {
                mLoadCallBack.invoke(Pair.create(true, this@NativeFeedLoader))
            } else {
                val code = ErrorCodeEnum.get(30004)
                val content = ErrorCodeEnum.get(30004)
                adError = AdError(code?.code.toString(), "onNativeAdReceived___" + content?.content)
                AdUtils.logWarn(simpleName + "___onNativeAdReceived__" + "暂无广告填充", adLoad)
                mLoadCallBack.invoke(Pair.create(false, this@NativeFeedLoader))
            }
        }
    }
    
    
    override fun destroy4() {
        mNativeManagerAd = null
    }
}
