package com.teltalor.sdk.loadAd.model

import unnamed.BaseAdController

/**
 * The outcome of one source's load: the adapter, whether it loaded, and whether it came from the
 * price cache.
 */
class AdInfoData(
    val adError: AdError?,
    isSuccess: Boolean?,
    adController: BaseAdController?,
    fromPriceCache: Boolean = false,
) {
    val isLoadSuccess: Boolean? = isSuccess
    val ad: BaseAdController? = adController
    val isCache: Boolean = fromPriceCache
}
