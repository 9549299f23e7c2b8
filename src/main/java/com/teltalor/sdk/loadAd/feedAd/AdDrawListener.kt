package com.teltalor.sdk.loadAd.feedAd

/** What a draw-feed adapter reports while its video ad plays. */
interface AdDrawListener {
    fun onShow()
    fun onClick()
    fun onShowFail(error: String?)
    fun onVideoStart()
    fun onVideoPause()
    fun onVideoResume()
    fun onVideoCompleted()
}
