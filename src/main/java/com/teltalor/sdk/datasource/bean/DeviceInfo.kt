package com.teltalor.sdk.datasource.bean

/**
 * Device details, cached as JSON under "DeviceInfo".
 */
class DeviceInfo {
    var deviceBrand: String? = null
    var deviceModel: String? = null
    var systemVersion: String? = null
    var apiVersion: Int = 0
    var imei: String? = null
    var androidId: String? = null
    var oaId: String? = null
}
