/*
 * Pairs each integer ad type code with a display label, and the companion get maps a code back to
 * its constant.
 */
package com.teltalor.sdk.datasource.bean

enum class PostionEnum(var code : Int,var content : String ) {
    TYPE_splash(5,"开屏"),
    TYPE_interaction(4,"插屏"),
    TYPE_banner(3,"Banner"),
    TYPE_Feed(1,"信息流"),
    TYPE_rewardVideo(2,"激励视频"),
    TYPE_drawFeed(6,"draw信息流");



    companion object {
        /**
         * Any code outside 1 to 6, such as 0 or 7, returns null.
         */
        fun get(type: Int): PostionEnum? {
            return when (type) {
                5 ->  TYPE_splash
                4 ->  TYPE_interaction
                3 ->  TYPE_banner
                1 ->  TYPE_Feed
                2 ->  TYPE_rewardVideo
                6 ->  TYPE_drawFeed
                else -> {
                    null
                }
            }
        }
    }


}
