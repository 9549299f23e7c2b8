package com.teltalor.sdk.loadAd.interstitial

import android.app.Activity
import android.content.Context
import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.datasource.bean.SDKRequestBehaviorTypeEnum
import com.teltalor.sdk.loadAd.AdLoadUtils
import com.teltalor.sdk.loadAd.interstitial.config.InterstitialConfig
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.BaseAdController
import unnamed.InterstitialFailCallback
import unnamed.InterstitialPositionHandler

/**
 * 插屏广告: loadAd(listener), then show(activity) once onLoadSuccess has come.
 */
class InterstitialAd(
    context: Context,
    config: InterstitialConfig
) {
    @JvmField
    var mContext: Context = context
    private var mConfig: InterstitialConfig = config
    @JvmField
    val isPositionFactory = AtomicBoolean(false)
    @JvmField
    var mListener: InterstitialListener? = null
    @JvmField
    var mPositionData: PositionData? = null
    @JvmField
    var mAdPostion: BaseAdController? = null
    private var mAdLoadUtils: AdLoadUtils? = null

    fun loadAd(listener: InterstitialListener) {
        if (isPositionFactory.get()) return
        isPositionFactory.set(true)
        this.mListener = listener
        mAdLoadUtils = AdLoadUtils(mContext, mConfig.codeId, PostionEnum.TYPE_interaction.code, mConfig.userId)
        mAdLoadUtils?.loadAd(InterstitialPositionHandler(this), InterstitialFailCallback(this))
    }

    // 广告加载成功后，为广告注册回调，事件上报后转发给 mListener
    fun setInterstitialListener(adPostion: BaseAdController) {
        adPostion.setInterstitialListener(object : AdInterstitialListener {
            override fun onShow() {
                upAction(adPostion, SDKRequestBehaviorTypeEnum.TYPE_SHOW.code)
                mListener?.onShow()
            }

            override fun onClick() {
                upAction(adPostion, SDKRequestBehaviorTypeEnum.TYPE_CLICK.code)
                mListener?.onClick()
            }

            override fun onAdClose() {
                upAction(adPostion, SDKRequestBehaviorTypeEnum.TYPE_CLOSE.code)
                mListener?.onAdClose()
            }

            override fun onShowFail(error: String?) {
                mListener?.onShowFail(error)
            }
        })
    }

    private fun upAction(adPostion: BaseAdController?, type: Int) {
        mAdLoadUtils?.upAction(adPostion, type, thirdUserId = mAdLoadUtils?.mThirdUserId)
    }

    fun isReady(): Boolean = mAdPostion?.isReady() == true

    fun show(activity: Activity) {
        val adPostion = mAdPostion
        if (adPostion == null || !adPostion.isReady()) {
            mListener?.onShowFail("广告未就绪")
            return
        }
        mAdLoadUtils?.positionFactoryUtils?.let { it.bindBiddingAd(it.finalAdInfo) }
        adPostion.setShowActivity(activity)
        adPostion.show()
    }

    fun destroy() {
        mAdPostion?.destroy4()
        mAdPostion = null
        mAdLoadUtils?.positionFactoryUtils?.destroy()
        mAdLoadUtils = null
        mListener = null
    }
}
