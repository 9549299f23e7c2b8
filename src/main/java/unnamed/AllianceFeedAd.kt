/*
 * Loads SAAllianceAd express feed ads for one LoadAd slot and reports the outcome through the
 * callback given to the constructor. loadFeedAd stores the Activity and LoadAd, builds the slot
 * parameters, and hands a SaExpressFeedLoadListener to a newly created SDK ad object.
 * handleNativeAdList turns a received list into a success or failure callback. notifyWin and
 * notifyLoss report bidding results to that same SDK object, so they have an effect only after
 * loadFeedAd has run.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import android.view.View
import com.seldenix.ssp.ad.api.SAAllianceAd
import com.seldenix.ssp.ad.api.SAAllianceAdParams
import com.seldenix.ssp.ad.api.SAAllianceAdSdk
import com.seldenix.ssp.ad.api.expressfeed.SAExpressFeedAd
import com.seldenix.ssp.ad.event.AdnTypeEnum
import com.seldenix.ssp.ad.event.CurrencyEnum
import com.seldenix.ssp.ad.event.LoseReasonEnum
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * 信息流广告请求类
 */
class AllianceFeedAd constructor(private var mLoadCallBack: (Pair<Boolean, BaseAdController>) -> Unit) : BaseAdController() {
    private var mContext: Activity? = null
    private var mSAAllianceAdSdk: SAAllianceAd? = null
    var simpleName: String = "loadFeedAd___YouT"

    private val map = HashMap<SAExpressFeedAd, View>()
    val adNativeList = mutableListOf<SAExpressFeedAd>()

    fun loadFeedAd(context: Context, loadAd: LoadAd) {
        // The cast requires an Activity; any other Context throws ClassCastException here.
        this.mContext = context as Activity
        this.adLoad = loadAd
        val slotBuilder = SAAllianceAdParams()
        slotBuilder.setPosId(loadAd.codeId)
        // Mute is set only when videoMuted is exactly 1; null or any other value leaves sound on.
        slotBuilder.setMute(adLoad?.videoMuted == 1)
        // A missing width falls back to the screen width in pixels, while a missing height is sent
        // as 0.
        slotBuilder.setImageAcceptedWidth(loadAd.width ?: AdUtils.getScreenWidthPixels(context))
        slotBuilder.setImageAcceptedHeight(loadAd.height ?: 0)

        // A new SDK ad object is created on every load, replacing any earlier one, so later win
        // and loss notifications go to the latest load.
        mSAAllianceAdSdk = SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd(mContext!!)
        mSAAllianceAdSdk?.loadSAExpressFeedAd(slotBuilder, null, SaExpressFeedLoadListener(this, loadAd))
    }

    /**
     * Exposes the constructor callback so listeners outside this class can report load results.
     */
    val loadCallBack: ((Pair<Boolean, BaseAdController>) -> Unit)
        get() = this.mLoadCallBack


    /**
     * 竞败 回调
     */
    override fun notifyLoss(data: BinddingData?) {
        // The reported price comes from getBindingPrice(data). The network type is YT_NON_BIDDING
        // only when the source code equals TYPE_YouT, otherwise OTHER. The reason is always
        // PRICE_LOW.
        mSAAllianceAdSdk?.notifyBiddingLose(getBindingPrice(data).toFloat(), CurrencyEnum.CNY, if (data?.mAdLoad?.adSource?.code == SdkEnum.TYPE_YouT.code) AdnTypeEnum.YT_NON_BIDDING else AdnTypeEnum.OTHER, LoseReasonEnum.PRICE_LOW, null)
    }


    override fun notifyWin(data: BinddingData?, biddingData: BinddingData?) {
        // The price and network type are both taken from biddingData; data is not used.
        mSAAllianceAdSdk?.notifyBiddingWin(getBindingPrice(biddingData).toFloat(), CurrencyEnum.CNY, if (biddingData?.mAdLoad?.adSource?.code == SdkEnum.TYPE_YouT.code) AdnTypeEnum.YT_NON_BIDDING else AdnTypeEnum.OTHER, null)
    }


    override fun isReady(): Boolean {
        return true
    }

    override fun destroy4() {
        // The safe call skips null entries before the list is cleared.
        adNativeList.forEach {
            it?.destroy()
        }
        adNativeList.clear()
        map.clear()
    }

    override fun show() {
        //暂不做
    }


    fun handleNativeAdList(list: MutableList<SAExpressFeedAd>?) {
        list?.size?.let {
            // Nothing happens unless the list is non-null and nativeAdViews holds exactly as many
            // entries; for example, 3 ads with 3 views proceed, while 3 ads with 2 views do not.
            if (nativeAdViews.size == it) {
                nativeAdViews.forEach {
                    if (it.view == null) {
                        nativeAdViews.remove(it)
                    }
                }
                // Succeeds if at least one entry still has a view; otherwise it records error
                // 30004 and reports false.
                if (nativeAdViews.isNotEmpty()) {
                    loadCallBack?.invoke(Pair.create(true, this))
                } else {
                    val code = ErrorCodeEnum.get(30004)
                    adError = AdError(code?.code.toString(), "onNativeAdReceived___${code?.content}")
                    AdUtils.logWarn("${simpleName}___onNativeAdReceived__暂无广告填充", adLoad)
                    loadCallBack?.invoke(Pair.create(false, this))
                }
            }

        } ?: this::class.java
    }


}
