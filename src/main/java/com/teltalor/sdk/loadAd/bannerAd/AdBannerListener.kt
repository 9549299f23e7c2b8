package com.teltalor.sdk.loadAd.bannerAd

/** What a banner adapter reports while its ad is on screen. */
interface AdBannerListener {
    fun onShow()
    fun onClick()
    fun onAdClose()
    fun onShowFail(error: String?)
}
