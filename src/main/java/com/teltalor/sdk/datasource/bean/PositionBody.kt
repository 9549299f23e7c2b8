package com.teltalor.sdk.datasource.bean

/**
 * 请求广告包体  动态参数
 */
class PositionBody(
    var positionId : String = "",//广告位ID
    var imei : String = "",
) {
}
