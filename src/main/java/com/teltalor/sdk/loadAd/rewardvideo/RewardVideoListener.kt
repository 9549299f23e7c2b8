package com.teltalor.sdk.loadAd.rewardvideo

import com.teltalor.sdk.loadAd.model.AdError

/**
 * The caller's listener: the load result, then the events of the shown ad.
 */
interface RewardVideoListener {
    fun onLoadSuccess()
    fun onLoadFail(error: AdError?)
    fun onShow()
    fun onClick()
    fun onAdClose()
    fun onVideoComplete()
    fun onRewardVerify()
    fun onShowFail(error: String)
}
