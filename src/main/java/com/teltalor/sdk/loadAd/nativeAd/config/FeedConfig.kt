package com.teltalor.sdk.loadAd.nativeAd.config

/** A feed or draw position: codeId, user, how many ads and the width and height of their views. */
class FeedConfig {
    var codeId: String = ""
    var userId: String = ""
    var loadCount: Int = 1
    var width: Int? = null
    var height: Int? = null

    class Builder {
        private val config = FeedConfig()

        fun codeId(codeId: String): Builder {
            config.codeId = codeId
            return this
        }
        fun setUserId(userId: String): Builder {
            config.userId = userId
            return this
        }
        fun loadCount(loadCount: Int): Builder {
            config.loadCount = loadCount
            return this
        }
        fun size(width: Int, height: Int): Builder {
            config.width = width
            config.height = height
            return this
        }

        fun build(): FeedConfig = config
    }
}
