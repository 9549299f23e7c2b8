package com.teltalor.sdk.loadAd.rewardvideo

import com.teltalor.sdk.datasource.bean.SDKRequestBehaviorTypeEnum
import unnamed.BaseAdController

/**
 * Installed on the loaded adapter: reports show, click, close and reward through upAction, then
 * forwards each event to the caller's listener.
 */
class RewardVideoListenerCallback(
    private val rewardVideoAd: RewardVideoAd,
    private val adPostion: BaseAdController
) : AdRewardVideoListener {

    override fun onShow() {
        rewardVideoAd.upAction(adPostion, SDKRequestBehaviorTypeEnum.TYPE_SHOW.code)
        rewardVideoAd.mListener?.onShow()
    }

    override fun onClick() {
        rewardVideoAd.upAction(adPostion, SDKRequestBehaviorTypeEnum.TYPE_CLICK.code)
        rewardVideoAd.mListener?.onClick()
    }

    override fun onAdClose() {
        rewardVideoAd.upAction(adPostion, SDKRequestBehaviorTypeEnum.TYPE_CLOSE.code)
        rewardVideoAd.mListener?.onAdClose()
    }

    override fun onVideoComplete() {
        rewardVideoAd.mListener?.onVideoComplete()
    }

    override fun onRewardVerify() {
        rewardVideoAd.upAction(adPostion, SDKRequestBehaviorTypeEnum.TYPE_VERIFY.code)
        rewardVideoAd.mListener?.onRewardVerify()
    }

    override fun onShowFail(error: String) {
        rewardVideoAd.mListener?.onShowFail(error)
    }
}
