package com.teltalor.sdk.datasource.bean

/**
 * Body of the ad behaviour upload (requestBehaviorType: SDKRequestBehaviorTypeEnum code).
 */
class AddRequestAdBody(
    var userId: String? = null,
    var bindingType: Int? = null,
    var gameAdId: String? = null,
    var adType: Int? = null,
    var loadAdSource: String? = null,
    var loadPositionId: String? = null,
    var loadCodeId: String? = null,
    var pricingMethod: Int? = null,
    var tsSourceTransactionId: String? = null,
    var tsPositionTransactionId: String? = null,
    var tsRequestTransactionId: String? = null,
    var requestBehaviorType: Int? = null,
    var imei: String? = null,
    var appId: String? = null,
    var appVersion: String? = null,
    var sdkVersion: String? = null,
    var requestTime: String? = null,
    var requestTimeConsuming: String? = null
)
