package com.teltalor.sdk.loadAd.interstitial

/** What an interstitial adapter reports while its ad is on screen. */
interface AdInterstitialListener {
    fun onShow()
    fun onClick()
    fun onAdClose()
    fun onShowFail(error: String?)
}
