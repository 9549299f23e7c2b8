package com.teltalor.sdk.datasource.bean

/**
 * Bidding, target and floor slot lists and reflow default to null, not empty, so readers must
 * check for null. Other defaults are a 5000 ms bidding wait and serial requesting (parallelType
 * 1).
 */
class PositionData(
    /* 保价 开始*/
    //综合计算保价类型,0-不保价1-计算价格，2-计算eCPM
    var biddingType : Int = 1,
    //验证key
    var rewardSecret: String = "",
    //激励视频奖励回调方式
    var rewardCallback : Int = 0,

    //预估cK
    var peCk : Int = 0,
    //预估cR
    var peCr : Double = 0.0,
    //ck上报开关
    var ck : Int = 0,
    //ctr
    var ctr : Int = 0,
    //cr
    var cr : Int = 0,
    /* 保价 结束*/


    //广告请求并发策略 0-并发 1-串行
    var parallelType: Int = 1,
    //并发的广告源数量
    var parallelNum : Int = 0,
    //保价等待时间 单位ms
    var biddingTime : Long = 5000,
    //串行时等待时长 单位ms
    var targetTime : Long = 0,
    //整个刷柜过程时长
    var totalTime : Long = 0,

    //保价仓
    var biddingPositions : List<PositionsData>? = null,
    //竞价仓
    var targetPositions : List<PositionsData>? = null,
    //底价仓
    var floorPositions : List<PositionsData>? = null,
    //回流仓
    var reflow : ReflowData? = null,

    ) {
    /**
     * Source, account and platform ids default to the string "-1" rather than empty, and pr
     * defaults to 10000.
     */
    class PositionsData(
        var thirdAppId : String = "", //amdoadid
        var thirdAppKey : String = "", //amdoad
        var thirdPositionId : String = "", //amdoad sourceid
        var thirdSourceId : String = "-1", //渠道号
        var thirdAccountId : String = "-1", //媒体号
        var positionThirdId : String = "-1", //平台广告位id
        var priceStrategy : Int = -1, //具体值 1：渠道价格 2：底价
        var videoMuted : Int? = 1, //是否静音播放 0播放为静音；1播放有声音；2未定义默认值为0 激励视频没有此字段
        var layoutType : Int = 2, //信息流模版ID
        var targetPrice : Int = 0,
        var enableShake : Boolean? = false,
        var pr : Int = 10000,
        var isAdx: Boolean? = false, //是否走textlink
        var rewardCallback : Boolean? = false, //激励广告回调开关,默认为false
    ){
    }
    class ReflowData(
        var id : String = "", //回流广告id
        var type : Int = 4, // 回流广告类型
        var sw : Int = 0,
        var interval : Int = 0, // 间隔时间
    ){
    }

}
