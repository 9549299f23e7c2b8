package com.teltalor.sdk.loadAd.model

import com.teltalor.sdk.datasource.bean.SdkEnum

/**
 * One network source of a position, as an adapter loads it: codeId is the network's slot id
 * (thirdPositionId), appId the network's app id, adSpaceId the Teltalor position id.
 */
class LoadAd(
    var adSource: SdkEnum? = null,
    var codeId: String? = null,
    var appId: String? = null,
    var adSpaceId: String? = null,
    var positionThirdId: String? = null,
    var thirdAccountId: String? = null,
    var bindingType: Int? = null,
    var pr: Int? = null,
    var targetPrice: Int? = null,
    var userId: String? = null,
    var extraData: String? = null,
    var trackId: String? = null,
    var rewardSecret: String? = null,
    var rewardCallback2: Int? = null,
    var videoMuted: Int? = null,
    var layoutType: Int? = null,
    var enableShake: Boolean? = null,
    var isAdx: Boolean? = null,
    var width: Int? = null,
    var height: Int? = null,
    var loadCount: Int? = null,
)
