package com.teltalor.sdk.loadAd.model

/**
 * What the caller asked for (position id, user, extra data, size) plus the position's reward
 * settings, handed from AdLoadUtils to the adapter factory.
 */
class AdConfig(
    var codeId: String,
    var userId: String?,
    var extraData: String?,
    var loadCount: Int?,
    var width: Int?,
    var height: Int?,
    var rewardSecret: String?,
    var rewardCallback: Int?,
)
