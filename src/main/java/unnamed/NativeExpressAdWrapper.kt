/*
 * Adapts a PtgAdSdk native express ad to BaseAdController: loadAd stores the context and request,
 * then asks PtgAdSdk to load by slot id, passing a NativeExpressLoadListener that holds this
 * wrapper. Bid results come back through notifyWin and notifyLoss, which take prices from
 * BinddingData via getBindingPrice and report them to ptgNativeExpressAd. Once destroy4 releases
 * that ad, both notify calls do nothing because of their safe calls.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.tuoxin.adsdk.lib.PtgAdSdk
import com.tuoxin.adsdk.lib.interf.PtgNativeExpressAd
import com.tuoxin.adsdk.lib.model.AdBidLossReason
import com.tuoxin.adsdk.lib.model.AdSlot

/**
 * Wraps a PtgAdSdk native express ad as a BaseAdController; mLoadCallBack is kept as
 * loadCallBack.
 */
class NativeExpressAdWrapper(
    mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit
) : BaseAdController() {

    /**
     * Every use here is a safe call, so while this is null the destroy and bid reports do nothing.
     */
    var ptgNativeExpressAd: PtgNativeExpressAd? = null
    private var context: Context? = null
    val simpleName = "loadInterstitial___MiPai"




    fun loadAd(context: Context, loadAd: LoadAd) {
        this.context = context
        // The context and the request are stored before the load is issued, so both are already
        // set when the listener receives them.
        adLoad = loadAd
        val slot = AdSlot.Builder()
            .setPtgSlotId(loadAd.codeId)
            .build()
         PtgAdSdk.get().loadNativeExpressAd(context, slot, NativeExpressLoadListener(this, loadAd));
    }

    override fun show() {
    }

    override fun destroy4() {
        ptgNativeExpressAd?.destroy()
        ptgNativeExpressAd = null
    }

    override fun isReady(): Boolean {
        return true
    }

    override fun notifyLoss(bindingData: BinddingData?) {

        // Example: a winner from TYPE_GDT gives lossCode "1002" and winAdnId "102". A source that
        // matches none of the listed enums gives winAdnId "-1".
        val reason = AdBidLossReason()

        // The loss code tells whether the winning ad came from the same source
        if(bindingData?.mAdLoad?.adSource?.code == SdkEnum.TYPE_MiPaiSDK.code){
            reason.lossCode = "1001"
        }else{
            reason.lossCode = "1002"
        }

        if(bindingData?.mAdLoad?.adSource?.code == SdkEnum.TYPE_CSJ.code || bindingData?.mAdLoad?.adSource?.code == SdkEnum.TYPE_CSJ_GroMore.code){
            reason.winAdnId = "101"
        }else if(bindingData?.mAdLoad?.adSource?.code == SdkEnum.TYPE_GDT.code){
            reason.winAdnId = "102";
        }else if(bindingData?.mAdLoad?.adSource?.code == SdkEnum.TYPE_BD.code){
            reason.winAdnId = "103";
        }else if(bindingData?.mAdLoad?.adSource?.code == SdkEnum.TYPE_KS.code){
            reason.winAdnId = "104";
        }else if(bindingData?.mAdLoad?.adSource?.code == SdkEnum.TYPE_SigMob.code){
            reason.winAdnId = "110";
        }else{
            reason.winAdnId = "-1";
        }


        reason.winPrice = getBindingPrice(bindingData)
        ptgNativeExpressAd?.notifyBidLoss(reason)
    }


    override fun notifyWin(
        mLevel1: BinddingData?,
        mLevel2: BinddingData?
    ) {
        // The price from mLevel1 is passed first and the price from mLevel2 second.
        ptgNativeExpressAd?.notifyBidWin(getBindingPrice(mLevel1),
            getBindingPrice(mLevel2))
    }

    val loadCallBack = mLoadCallBack
}
