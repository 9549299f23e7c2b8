package com.jalnotra.open;

/**
 * 竞价失败信息封装类
 */
public class AdLossInfo {

    /**
     * 出价
     */
    long winPrice;
    /**
     * 竞败原因
     */
    String lossReason;
    /**
     * 赢得竞价广告源
     */
    String winPlatform;

    /**
     * Values are stored as given, with no check; a null reason or platform is kept as null.
     */
    public AdLossInfo(long winPrice, String lossReason, String winPlatform) {
        this.winPrice = winPrice;
        this.lossReason = lossReason;
        this.winPlatform = winPlatform;
    }

    public String getLossReason() {
        return lossReason;
    }

    public String getWinPlatform() {
        return winPlatform;
    }

    public long getWinPrice() {
        return winPrice;
    }

    /**
     * Loss reasons are string codes from 1001 to 1007, not ints, so compare them with equals.
     */
    public interface AdLossReason{
        /**
         * 竞败原因—其他
         */
        String REASON_OTHER = "1007";
        /**
         * 竞败原因—内部错误
         */
        String REASON_INNER_ERROR = "1006";
        /**
         * 竞败原因—未达该广告位底价
         */
        String REASON_UNDER_FLOOR = "1005";
        /**
         * 竞败原因—素材违规
         */
        String REASON_BANNED_MATERIAL = "1004";
        /**
         * 竞败原因—超时
         */
        String REASON_TIME_OUT = "1003";
        /**
         * 竞败原因—广告占用
         */
        String REASON_OCCUPIED = "1002";
        /**
         * 竞败原因—出价低于渠道侧报价
         */
        String REASON_LOWER_PRICE = "1001";
    }

    /**
     * Platform names are compared as exact strings and case matters: "AdView" is mixed case while
     * the others are lower case.
     */
    public interface AdWinPlatform{
        /**
         * 优量汇
         */
        String PLATFORM_GDT = "gdt";
        /**
         * 穿山甲
         */
        String PLATFORM_CSJ = "csj";
        /**
         * AdView
         */
        String PLATFORM_ADVIEW = "AdView";
        /**
         * 百度
         */
        String PLATFORM_BD = "bd";
        /**
         * 快手
         */
        String PLATFORM_KS = "ks";
        /**
         * 京东
         */
        String PLATFORM_JD = "jd";
        /**
         * 趣盟
         */
        String PLATFORM_QM = "qm";
        String PLATFORM_GM = "gm";
        /**
         * 第三方
         */
        String PLATFORM_OTHER = "other";
    }
}
