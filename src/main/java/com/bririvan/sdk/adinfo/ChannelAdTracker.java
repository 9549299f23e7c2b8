/*
 * A mutable holder for per-ad tracking values, filled through setters or public fields. It covers
 * source and app ids, the aggregate and channel ad position ids, the original and net prices,
 * profit rate, template id, scene and timestamps. Nothing is derived here: netPrice is stored as
 * given and is never computed from originalPrice and profitRate in this class. Strings default to
 * "" and numbers to 0.
 */
package com.bririvan.sdk.adinfo;

/**
 * 渠道广告的追踪参数，包括原价与扣除利润率之后的报价。
 */
public class ChannelAdTracker {

    public int sourceId = 0;
    public String appId = "";
    public String multiAdPositionId = "";  // 聚合广告位ID
    public String channelAdPositionId = ""; // 广告源的广告位ID
    public long originalPrice; // 当前广告的原价
    public int profitRate = 0; // 利润率
    public String extendParams = ""; // 广告位拓展参数
    /**
     * Set separately from originalPrice and profitRate, so a caller that changes either of those
     * must also set this to keep the three consistent.
     */
    public long netPrice; // 该广告扣除利润率之后的报价
    public long offerTime; // 出价时间戳
    public int templateId; // 模板ID
    public int scene; // 广告场景
    public long requestTime; // 请求成功时间

    @Override
    public String toString() {
        // scene and requestTime are not printed, so those two never appear in this text.
        return "ChannelAdTracker{" +
                "渠道广告源Id=" + sourceId +
                ", appId='" + appId + '\'' +
                ", Acme广告位ID='" + multiAdPositionId + '\'' +
                ", 渠道广告位ID='" + channelAdPositionId + '\'' +
                ", 利润率='" + profitRate + '\'' +
                ", 广告位拓展参数='" + extendParams + '\'' +
                ", 当前广告原价=" + originalPrice +
                ", 扣掉利润率之后的报价=" + netPrice +
                ", 出价时间戳=" + offerTime +
                ", 广告模板ID=" + templateId +
                '}';
    }

    public long getNetPrice() {
        return netPrice;
    }


    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * Stored as passed, with no check against originalPrice or profitRate.
     */
    public void setNetPrice(long priceExcludeProfit) {
        this.netPrice = priceExcludeProfit;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getChannelAdPositionId() {
        return channelAdPositionId;
    }

    public void setProfitRate(int profitRate) {
        this.profitRate = profitRate;
    }

    public void setOfferTime(long offerTime) {
        this.offerTime = offerTime;
    }

    public void setChannelAdPositionId(String channelAdPositionId) {
        this.channelAdPositionId = channelAdPositionId;
    }

    public int getSourceId() {
        return sourceId;
    }

    public void setTemplateId(int template_id) {
        this.templateId = template_id;
    }

    public void setOriginalPrice(long originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setMultiAdPositionId(String multiAdPositionId) {
        this.multiAdPositionId = multiAdPositionId;
    }

    public String getMultiAdPositionId() {
        return multiAdPositionId;
    }

    public void setExtendParams(String extendParams) {
        this.extendParams = extendParams;
    }

    public String getExtendParams() {
        return extendParams;
    }

    public long getOriginalPrice() {
        return originalPrice;
    }

    public int getProfitRate() {
        return profitRate;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }
}
