package com.teltalor.sdk.loadAd.interstitial

import com.teltalor.sdk.loadAd.model.AdError

/**
 * The caller's listener: the load result, then the events of the shown interstitial.
 */
interface InterstitialListener : AdInterstitialListener {
    fun onLoadSuccess()
    fun onLoadFail(error: AdError?)
}
