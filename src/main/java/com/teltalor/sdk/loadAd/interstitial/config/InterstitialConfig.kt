package com.teltalor.sdk.loadAd.interstitial.config

class InterstitialConfig {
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

        fun build(): InterstitialConfig {
            val config = InterstitialConfig()
            config.codeId = _codeId
            config.userId = _userId
            return config
        }
    }
}
