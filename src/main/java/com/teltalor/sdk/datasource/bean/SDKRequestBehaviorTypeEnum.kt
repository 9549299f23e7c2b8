/*
 * Codes ad events from request through load outcome, show, click, close, reward and caching as
 * integers 1 to 9 with labels, and get maps a code back to its constant.
 */
package com.teltalor.sdk.datasource.bean

enum class SDKRequestBehaviorTypeEnum(var code : Int,var content : String ) {
    TYPE_LOAD(1,"请求"),
    TYPE_LOAD_SUCCESS(2,"加载成功"),
    TYPE_LOAD_FAIL(3,"加载失败"),
    TYPE_SHOW(4,"展示"),
    TYPE_CLICK(5,"点击"),
    TYPE_CLOSE(6,"关闭"),
    TYPE_VERIFY(7,"发放奖励"),
    TYPE_CACHE(8,"保价缓存"),
    TYPE_BIDDING_FAIL(9,"保价缓存");



    companion object {
        /**
         * Any code outside 1 to 9, such as 0, returns null rather than throwing.
         */
        fun get(type: Int): SDKRequestBehaviorTypeEnum? {
            return when (type) {
                1 ->  TYPE_LOAD
                2 ->  TYPE_LOAD_SUCCESS
                3 ->  TYPE_LOAD_FAIL
                4 ->  TYPE_SHOW
                5 ->  TYPE_CLICK
                6 ->  TYPE_CLOSE
                7 ->  TYPE_VERIFY
                8 ->  TYPE_CACHE
                9 ->  TYPE_BIDDING_FAIL
                else -> {
                    null
                }
            }
        }
    }


}
