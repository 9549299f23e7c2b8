package com.teltalor.sdk.loadAd.splash

import com.teltalor.sdk.loadAd.model.AdError

/**
 * The caller's listener: the load result, then the events of the shown splash ad.
 */
interface SplashListener : AdSplashListener {
    fun onLoadSuccess()
    fun onLoadFail(error: AdError?)
}
