package com.teltalor.sdk.loadAd.bannerAd

import com.teltalor.sdk.loadAd.model.AdError

/**
 * The caller's listener: the load result, then the events of the shown banner.
 */
interface BannerListener : AdBannerListener {
    fun onLoadSuccess()
    fun onLoadFail(error: AdError?)
}
