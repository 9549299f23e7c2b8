package com.teltalor.sdk.datasource.bean

/**
 * Body of the device upload made after a successful init.
 */
class InitDeviceBody(
    var deviceId: String?,
    var appId: String?,
    var appVersion: String?,
    var sdkVersion: String?
)
