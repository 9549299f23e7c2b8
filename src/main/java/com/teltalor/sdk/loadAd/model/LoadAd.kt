package com.teltalor.sdk.loadAd.model

/**
 * One ad source to load for a position.
 */
class LoadAd {
    var codeId: String? = null
    var bindingType: Int? = null
}
