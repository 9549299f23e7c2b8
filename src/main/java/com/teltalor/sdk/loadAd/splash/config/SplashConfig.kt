/*
 * Holds the code id and user id for a splash ad. Builder collects both through chained calls, and
 * build copies them into a new SplashConfig; any value left unset stays an empty string.
 */
package com.teltalor.sdk.loadAd.splash.config

class SplashConfig {
    var codeId: String = ""
    var userId: String = ""

    class Builder {
        var _codeId: String = ""
            private set
        var _userId: String = ""
            private set

        fun codeId(codeId: String): Builder {
            _codeId = codeId
            return this
        }
        fun setUserId(userId: String): Builder {
            _userId = userId
            return this
        }

        fun build(): SplashConfig {
            val config = SplashConfig()
            config.codeId = _codeId
            config.userId = _userId
            return config
        }
    }
}
