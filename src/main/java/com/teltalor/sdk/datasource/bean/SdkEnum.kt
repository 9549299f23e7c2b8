package com.teltalor.sdk.datasource.bean

/**
 * The ad networks the SDK mediates. code is the key of the init config's appThirdMap and the
 * thirdSourceId of a position's sources; content is the name reported with behaviour data.
 */
enum class SdkEnum(var code: String, var content: String) {
    TYPE_CSJ("csj", "穿山甲"),
    TYPE_CSJ_GroMore("csj_gromore", "穿山甲GroMore"),
    TYPE_CSJ_MEDIA("csj_media", "穿山甲聚合"),
    TYPE_GDT("gdt", "优量汇"),
    TYPE_KS("ks", "快手"),
    TYPE_BD("bd", "百度"),
    TYPE_SigMob("sigmob", "Sigmob"),
    TYPE_TopOnSDK("topon", "TopOn"),
    TYPE_MiPaiSDK("mipai", "米派"),
    TYPE_TianXuanDK("tianxuan", "天选"),
    TYPE_YouT("yout", "YouT"),
    TYPE_TapTap("taptap", "TapTap"),
    TYPE_AdView("adview", "快友"),
    TYPE_ZC("zc", "ZC"),
    TYPE_DM("dm", "多盟"),
    TYPE_JuT("jut", "JuT"),
    TYPE_MaiMeng("maimeng", "旺脉"),
    TYPE_MilaVex("milavex", "Milavex"),
    TYPE_MeiShu("meishu", "美数"),
    TYPE_BeiZi("beizi", "BeiZi"),
    TYPE_Vlion("vlion", "瑞狮"),
    TYPE_AdVista("advista", "AdVista"),
    TYPE_JD("jd", "京东");

    companion object {
        fun get(code: String): SdkEnum? = values().firstOrNull { it.code == code }
    }
}
