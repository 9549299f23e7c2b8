package com.teltalor.sdk.datasource.bean

/**
 * Error codes the SDK reports to its listeners, with their messages.
 */
enum class ErrorCodeEnum(var code: Int, var content: String) {
    TYPE_INIT_NO_PLATFORM(20006, "初始化失败，未配置广告平台"),
    TYPE_ALLPision_LOAD_ERROR(30001, "广告加载异常"),
    TYPE_ALLPision_LOAD_FAIL_ERROR(30002, "广告加载失败"),
    TYPE_Pision_Empty(30003, "广告位未配置广告源"),
    TYPE_NO_AD(30004, "暂无广告填充"),
    TYPE_LOAD_AD_TIMEOUT_ERROR(30005, "广告加载超时");

    companion object {
        operator fun get(code: Int): ErrorCodeEnum? = values().firstOrNull { it.code == code }
    }
}
