package com.teltalor.sdk.loadAd.model

/** One source request of a load and how it ended. */
class RequestProcessData(
    var isSuccess: Boolean? = null,
    var sourceCode: String? = null,
    var positionThirdId: String? = null,
    var thirdAccountId: String? = null,
    var sourceName: String? = null,
    var adSpaceId: String? = null,
    var timeConsuming: String? = null,
    var ecpm: Int? = null,
    var bindingType: Int? = null,
    var errorMsg: String? = null,
    var isAdx: Boolean? = null,
)
