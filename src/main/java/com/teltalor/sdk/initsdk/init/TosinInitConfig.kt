/*
 * Holds the settings passed to `TosinSDK.init`. The Builder fills only the app id, debug flag,
 * controller and config JSON. `init` writes `appName`, `appVersionName`, `appVersionCode` and
 * `sdkVersion` afterwards. `personalAd` is set by neither.
 */
package com.teltalor.sdk.initsdk.init

import unnamed.AdDebugConfig

class TosinInitConfig
{
    var appId: Long = 0
    var appName: String = ""
    // Defaults to true, both here and in the Builder, so debug stays on unless `isDebug(false)` is
    // called.
    var isDebug: Boolean = true
    var appVersionName: String = ""
    var appVersionCode: String = ""
    var sdkVersion: String = ""
    var customController: CustomController? = null
    var configJson: String = ""
    var personalAd: Boolean = false

    class Builder
    {
        var _appId: Long = 0
            private set
        var _isDebug: Boolean = true
            private set
        var _customController: CustomController? = null
            private set
        var _configJson: String = ""
            private set

        fun appId(id: Long): Builder
        {
            _appId = id
            return this
        }

        fun isDebug(debug: Boolean): Builder
        {
            _isDebug = debug
            return this
        }

        fun customController(customController: CustomController): Builder
        {
            _customController = customController;
            return this
        }

        fun setConfigJson(configJson: String): Builder
        {
            _configJson = configJson;
            return this
        }

        // Besides returning a fresh config, each call passes the builder's debug flag to
        // `AdDebugConfig` for both the debug and show-data settings, so building has a side effect
        // outside the returned object.
        fun build(): TosinInitConfig
        {
            val middle = TosinInitConfig()
            middle.appId = _appId
            middle.isDebug = _isDebug
            AdDebugConfig.setDebug(_isDebug)
            AdDebugConfig.setShowData(_isDebug)
            middle.customController = _customController
            middle.configJson = _configJson

            return middle
        }
    }
}
