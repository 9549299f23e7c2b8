package com.teltalor.sdk.loadAd.rewardvideo

/**
 * What a reward-video adapter reports while its ad is on screen.
 */
interface AdRewardVideoListener {
    fun onShow()
    fun onClick()
    fun onAdClose()
    fun onVideoComplete()
    fun onRewardVerify()
    fun onShowFail(error: String)
}
