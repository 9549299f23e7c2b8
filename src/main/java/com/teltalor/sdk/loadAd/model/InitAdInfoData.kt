package com.teltalor.sdk.loadAd.model

import com.teltalor.sdk.datasource.bean.SdkEnum

/**
 * One network to initialise, and the outcome of its init.
 */
class InitAdInfoData(
    var thirdAppId: String? = null,
    var thirdAppKey: String? = null,
    var isInitSuccess: Boolean? = null,
    var adError: AdError? = null,
    var sdkSource: SdkEnum? = null
)
