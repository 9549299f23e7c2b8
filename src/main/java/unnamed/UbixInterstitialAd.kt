/*
 * Wraps the UBiX interstitial manager as a BaseAdController. Load creates the manager and starts
 * loading with a UbixInterstitialLoadListener that receives this controller. isReady and show act
 * on that manager, win and loss notices report bid results to it, and destroy4 releases it.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.ubix.ssp.open.UBiXAdLossInfo
import com.ubix.ssp.open.interstitial.UBiXInterstitialManager
import com.ubix.ssp.open.manager.UBiXAdManager

/**
 * UBiX 插屏
 */
class UbixInterstitialAd(val mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit) : BaseAdController() {

    internal var simpleName="loadInterstitial___UBiX"
        private set
    internal var mInterstitialManagerAd: UBiXInterstitialManager?=null
        private set
    private var mContext: Activity?=null

    override fun isReady(): Boolean {
        AdUtils.logWarn(simpleName+"___isReady="+mInterstitialManagerAd?.isValid,adLoad)
        // True only when a manager exists and reports itself valid; a null manager gives false.
        return mInterstitialManagerAd?.isValid == true && mInterstitialManagerAd != null
    }

    override fun show() {
        mInterstitialManagerAd?.showAd(getShowActivity())
    }

    fun load(context: Context, loadAd: LoadAd) {
        // The context must be an Activity; any other Context throws ClassCastException here.
        this.mContext=context as Activity
        this.adLoad=loadAd
        mInterstitialManagerAd = UBiXAdManager.createInterstitialAd()
        // The listener is registered with the slot codeId before loadAd starts the request.
        mInterstitialManagerAd?.loadInterstitialAd(mContext, loadAd.codeId, UbixInterstitialLoadListener(this, loadAd))
        mInterstitialManagerAd?.loadAd()
    }

    override fun notifyLoss(data: BinddingData?) {
        // The loss reason and win price are fixed values sent on every loss; only the winning
        // platform depends on data.
        var ubiXAdLossInfo =UBiXAdLossInfo()
        ubiXAdLossInfo.lossReason="103"
        ubiXAdLossInfo.winPrice=100
        // Null data or an unmatched source code falls through to "other"; for example, a TYPE_GDT
        // code sends "youlianghui".
        val code = data?.mAdLoad?.adSource?.code
        if (code==SdkEnum.TYPE_CSJ.code){
            ubiXAdLossInfo.winPlatform="chuanshanjia"
        }else if (code==SdkEnum.TYPE_CSJ_GroMore.code){
            ubiXAdLossInfo.winPlatform="gromore"
        }else if (code==SdkEnum.TYPE_GDT.code){
            ubiXAdLossInfo.winPlatform="youlianghui"
        }else if (code==SdkEnum.TYPE_BD.code){
            ubiXAdLossInfo.winPlatform="baiqingteng"
        }else if (code==SdkEnum.TYPE_KS.code){
            ubiXAdLossInfo.winPlatform="kuaishou"
        }else if (code==SdkEnum.TYPE_TianXuanDK.code){
            ubiXAdLossInfo.winPlatform="UBiX"
        }else{
            ubiXAdLossInfo.winPlatform="other"
        }
        mInterstitialManagerAd?.lossNotice(ubiXAdLossInfo)
    }

    override fun notifyWin(data: BinddingData?, dataWin: BinddingData?) {
        // Reports the winner's binding price, taken from dataWin and converted to Long.
        mInterstitialManagerAd?.winNotice(getBindingPrice(dataWin).toLong())
    }

    override fun destroy4() {
        mInterstitialManagerAd?.destroy()
        // Cleared so that isReady returns false and later show or notice calls do nothing.
        mInterstitialManagerAd=null
    }
}
