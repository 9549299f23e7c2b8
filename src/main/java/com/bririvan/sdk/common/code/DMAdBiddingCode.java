/*
 * Reason codes for bidding outcomes, each with a fixed integer. Codes 1001–1006 cover unknown, ad,
 * parameter, spec, timeout and response failures, and 2001–2004 cover floor price, low-quality
 * traffic, anti-cheat hits and purchase through another channel.
 */
package com.bririvan.sdk.common.code;

public enum DMAdBiddingCode {
    /**
     * 未知错误
     */
    UNKNOWN(1001),
    /**
     * 没有合法的广告
     */
    NO_VALID_AD(1002),
    /**
     * 没有合法的请求参数
     */
    NO_VALID_PARAM(1003),
    /**
     * 没有合法的广告规格
     */
    NO_VALID_SPEC(1004),
    /**
     * 请求超时
     */
    TIMEOUT(1005),
    /**
     * 响应异常
     */
    EXCEPTION_RESPONSE(1006),
    /**
     * 底价超拍
     */
    FLOOR_PRICE_OVERSHOOT(2001),
    /**
     * 低质量流量
     */
    LOW_MASS_FLOW(2002),
    /**
     * 命中反作弊
     */
    HIT_COUNTER_CHEAT(2003),
    /**
     * 通过其他渠道购买
     */
    BUY_THROUGH_OTHER_CHANNEL(2004);
    public final int code;

    DMAdBiddingCode(int code) {

        this.code = code;
    }

    public int getCode() {
        return code;
    }

}
