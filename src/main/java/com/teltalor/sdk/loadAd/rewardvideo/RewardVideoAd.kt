package com.teltalor.sdk.loadAd.rewardvideo

import android.app.Activity
import android.content.Context
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.loadAd.AdEntry
import com.teltalor.sdk.loadAd.AdLoadUtils
import com.teltalor.sdk.loadAd.rewardvideo.config.RewardVideoConfig
import unnamed.BaseAdController
import unnamed.RewardVideoFailCallback
import unnamed.RewardVideoPositionCallback

/**
 * 激励视频广告: loadAd(listener), then show(activity) once onLoadSuccess has come.
 */
class RewardVideoAd(
    context: Context,
    config: RewardVideoConfig
) : AdEntry<RewardVideoListener>(context) {
    private var mConfig: RewardVideoConfig = config

    fun loadAd(listener: RewardVideoListener) {
        startLoad(listener, {
            AdLoadUtils(mContext, mConfig.codeId, PostionEnum.TYPE_rewardVideo.code, mConfig.userId, mConfig.extraData)
        }) {
            it.loadAd(RewardVideoPositionCallback(this), RewardVideoFailCallback(this))
        }
    }

    // 广告加载成功后，为广告注册回调，事件上报后转发给 mListener
    fun setRewardVideoListener(adPostion: BaseAdController) {
        adPostion.setRewardVideoListener(RewardVideoListenerCallback(this, adPostion))
    }

    fun isReady(): Boolean = mAdPostion?.isReady() == true

    fun show(activity: Activity) {
        val adPostion = readyAd { mListener?.onShowFail(it) } ?: return
        adPostion.setShowActivity(activity)
        adPostion.show()
    }
}
