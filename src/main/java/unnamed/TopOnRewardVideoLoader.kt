/*
 * Loads a reward video through the AnyThink SDK and reports bidding results back to that ad's
 * exchange handler. load keeps the request, gives the ad the user id and an encrypted reward body
 * as local extras, attaches AnythinkRewardAdListener, and starts loading. The listener receives
 * this loader, and the load callback is exposed through loadCallBack. After loading, notifyWin and
 * notifyLoss convert the competing price and pass it to the handler of the currently held ad.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.anythink.core.api.ATSDKUtils
import com.anythink.core.basead.adx.api.IATAdxHandler
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class TopOnRewardVideoLoader(private val mLoadCallBack: ((Pair<Boolean, BaseAdController>) -> Unit)):BaseAdController(){

    private var mRewardVideoAd:ATRewardVideoAd?=null
    private val simpleName = "loadRewardVideo___TopOn"
    private var mContext:Activity? = null

    val loadCallBack: ((Pair<Boolean, BaseAdController>) -> Unit)? get() = mLoadCallBack

    fun getSimpleName() = simpleName

    fun getTopOnRewardVideoAd() = mRewardVideoAd

    override fun isReady(): Boolean {
        AdUtils.logWarn("${simpleName}___isReady=${mRewardVideoAd?.isAdReady}",adLoad)
        return  mRewardVideoAd?.isAdReady == true && mRewardVideoAd!=null
    }

    override fun show() {
        mRewardVideoAd?.show(getShowActivity())
    }

    override fun notifyWin(bindingData: BinddingData?, data: BinddingData?) {
        val checkAdStatus = mRewardVideoAd?.checkAdStatus()
        val atTopAdInfo = checkAdStatus?.atTopAdInfo
        // Nothing is reported unless the ad's status carries top ad info, and a missing adxHandler
        // also skips the call.
        atTopAdInfo?.let {
            val map=HashMap<String,Any>()
            val bindingPrice = getBindingPrice(data)
            val changeToRmbRate = ATSDKUtils.getUsdChangeToRmbRate()
            // The price is divided by the SDK's USD-to-RMB rate when that rate is positive, so 70
            // with a rate of 7 reports 10. A rate of zero or below leaves the price unchanged and
            // avoids dividing by zero.
            map["second_price"]=
                if (changeToRmbRate>0) bindingPrice/changeToRmbRate else bindingPrice
            map["bidding_name"]=data?.mAdLoad?.adSource?.name?:""
            it.adxHandler?.notifyWin(map)
        }
    }

    override fun notifyLoss(bindingData: BinddingData?) {
        val checkAdStatus = mRewardVideoAd?.checkAdStatus()
        val atTopAdInfo = checkAdStatus?.atTopAdInfo
        atTopAdInfo?.let {
            val map=HashMap<String,Any>()
            map["bidding_name"]=bindingData?.mAdLoad?.adSource?.name?:""
            val sourcePrice = getBindingPrice(bindingData)
            val changeToRmbRate = ATSDKUtils.getUsdChangeToRmbRate()
            // A loss is always reported with reason LOSS_TO_NORMAL, and its price is converted the
            // same way as in notifyWin.
            it.adxHandler?.notifyLose(
                IATAdxHandler.LOSS_REASON.LOSS_TO_NORMAL,
                if (changeToRmbRate>0) sourcePrice/changeToRmbRate else sourcePrice,
                map)
        }
    }

    override fun destroy4() {
        mRewardVideoAd=null
    }

    fun load(
        context: Context,
        loadAd: LoadAd,
    ) {
        // context must be an Activity, because the cast throws ClassCastException otherwise.
        mContext=context as Activity
        this.adLoad=loadAd
        // Each load creates a new ad object, which replaces any earlier one without destroying it.
        mRewardVideoAd=ATRewardVideoAd(context,loadAd.codeId)
        val serverData = HashMap<String, Any>()
        serverData["user_id"] = loadAd.userId?:""
        serverData["user_custom_data"] = getEncryptedRewardBody(context)
        // Extras and the listener are set before load() so that they apply to this request.
        mRewardVideoAd?.setLocalExtra(serverData)
        mRewardVideoAd?.setAdListener(AnythinkRewardAdListener(this,loadAd))
        mRewardVideoAd?.load()
    }

}
