package com.teltalor.sdk.loadAd.rewardvideo

import android.app.Activity
import android.content.Context
import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.loadAd.AdLoadUtils
import com.teltalor.sdk.loadAd.rewardvideo.config.RewardVideoConfig
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.BaseAdController
import unnamed.RewardVideoFailCallback
import unnamed.RewardVideoPositionCallback

/**
 * 激励视频广告: loadAd(listener), then show(activity) once onLoadSuccess has come.
 */
class RewardVideoAd(
    context: Context,
    config: RewardVideoConfig
) {
    @JvmField
    var mContext: Context = context
    private var mConfig: RewardVideoConfig = config
    @JvmField
    val isPositionFactory = AtomicBoolean(false)
    @JvmField
    var mListener: RewardVideoListener? = null
    @JvmField
    var mPositionData: PositionData? = null
    @JvmField
    var mAdPostion: BaseAdController? = null
    private var mAdLoadUtils: AdLoadUtils? = null

    fun loadAd(listener: RewardVideoListener) {
        if (isPositionFactory.get()) return
        isPositionFactory.set(true)
        this.mListener = listener
        mAdLoadUtils = AdLoadUtils(
            mContext, mConfig.codeId, PostionEnum.TYPE_rewardVideo.code, mConfig.userId, mConfig.extraData
        )
        mAdLoadUtils?.loadAd(RewardVideoPositionCallback(this), RewardVideoFailCallback(this))
    }

    // 广告加载成功后，为广告注册回调，事件上报后转发给 mListener
    fun setRewardVideoListener(adPostion: BaseAdController) {
        adPostion.setRewardVideoListener(RewardVideoListenerCallback(this, adPostion))
    }

    fun upAction(adPostion: BaseAdController?, type: Int) {
        mAdLoadUtils?.upAction(adPostion, type, thirdUserId = mAdLoadUtils?.mThirdUserId)
    }

    fun isReady(): Boolean = mAdPostion?.isReady() == true

    fun show(activity: Activity) {
        val adPostion = mAdPostion
        if (adPostion == null || !adPostion.isReady()) {
            mListener?.onShowFail("广告未就绪")
            return
        }
        // The shown ad wins its load: the other bids hear of their loss.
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
