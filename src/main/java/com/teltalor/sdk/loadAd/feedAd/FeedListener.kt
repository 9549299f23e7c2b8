package com.teltalor.sdk.loadAd.feedAd

import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.NativeAdView

/**
 * The caller's listener of a feed load: the ad views, then the events of each shown view.
 */
interface FeedListener : AdFeedListener {
    fun onLoadSuccess(views: List<NativeAdView>)
    fun onLoadFail(error: AdError?)
}
