package com.teltalor.sdk.datasource.bean

/**
 * 客户端激励视频回调
 */
class RewardCallbackBody(
    var imei : String? = "",
    var positionId : String = "", //平台广告位id
    var thirdSourceId : String = "", //渠道号
    var thirdPositionId : String = "", //平台广告位ID
    var userId : String = "", //用户id
    var trackId : String = "",
    var extraData : String = "",
    var ecpm : Int? = 0,
    var sign: String? = ""
    ) {
}
