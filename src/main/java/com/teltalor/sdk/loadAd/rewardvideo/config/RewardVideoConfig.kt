package com.teltalor.sdk.loadAd.rewardvideo.config

class RewardVideoConfig {
    var codeId: String = ""
    var userId: String = ""
    var extraData: String = ""

    class Builder {
        var _codeId: String = ""
            private set
        var _userId: String = ""
            private set
        var _extraData: String = ""
            private set

        fun codeId(codeId: String): Builder {
            _codeId = codeId
            return this
        }
        fun setUserId(userId: String): Builder {
            _userId = userId
            return this
        }
        fun setExtraData(extraData: String): Builder {
            _extraData = extraData
            return this
        }

        fun build(): RewardVideoConfig {
            val config = RewardVideoConfig()
            config.codeId = _codeId
            config.userId = _userId
            config.extraData = _extraData
            return config
        }
    }
}
