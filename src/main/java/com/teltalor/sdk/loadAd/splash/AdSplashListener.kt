package com.teltalor.sdk.loadAd.splash

/** What a splash adapter reports while its ad is on screen. */
interface AdSplashListener {
    fun onShow()
    fun onClick()
    fun onAdClose()
    fun onShowFail(error: String?)
}
