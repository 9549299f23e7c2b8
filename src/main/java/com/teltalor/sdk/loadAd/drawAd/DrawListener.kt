package com.teltalor.sdk.loadAd.drawAd

import com.teltalor.sdk.loadAd.feedAd.AdDrawListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.NativeAdView

/**
 * The caller's listener of a draw load: the ad views, then the events of their videos.
 */
interface DrawListener : AdDrawListener {
    fun onLoadSuccess(views: List<NativeAdView>)
    fun onLoadFail(error: AdError?)
}
