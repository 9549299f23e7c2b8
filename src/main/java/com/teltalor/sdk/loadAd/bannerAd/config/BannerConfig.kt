package com.teltalor.sdk.loadAd.bannerAd.config

class BannerConfig {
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

        fun build(): BannerConfig {
            val config = BannerConfig()
            config.codeId = _codeId
            config.userId = _userId
            return config
        }
    }
}
