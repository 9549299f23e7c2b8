/*
 * Holds the code id for a video content ad load. Builder sets it through a chainable call, and
 * build copies it into a new VideoConfig.
 */
package com.teltalor.sdk.loadAd.video.config

class VideoConfig {
    var codeId: String = ""

    class Builder {
        var _codeId: String = ""
            private set

        fun codeId(codeId: String): Builder {
            _codeId = codeId
            return this
        }
        fun build(): VideoConfig {
            val config = VideoConfig()
            config.codeId = _codeId
            return config
        }
    }
}
