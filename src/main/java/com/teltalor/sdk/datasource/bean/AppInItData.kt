package com.teltalor.sdk.datasource.bean

/**
 * The init config of an app: whether ads are on, the cache time in minutes, and the networks
 * (keyed by SdkEnum code) with the app's id and key on each.
 */
class AppInItData(
    var enable: Boolean? = null,
    var cacheExpire: Int? = null,
    var appThirdMap: LinkedHashMap<String, ThirdAppData>? = null
) {
    class ThirdAppData(var thirdAppId: String? = null, var thirdAppKey: String? = null)
}
