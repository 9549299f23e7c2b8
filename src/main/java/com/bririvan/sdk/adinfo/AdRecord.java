/*
 * Holds one loaded ad: either a template ad or a native ad instance (each constructor sets only
 * one of them), plus the channel that produced it, its tracker and its bid price. Each constructor
 * copies the channel name and the bid price from its arguments when they are non-null, and leaves
 * "" and 0 otherwise. expireTime starts at 0, so a new record is invalid until extendExpiry sets a
 * deadline from TimeoutConfig.cacheExpireTime.
 */
package com.bririvan.sdk.adinfo;

import com.bririvan.sdk.channel.BaseChannel;
import com.bririvan.sdk.config.TimeoutConfig;
import com.bririvan.sdk.device.ViewUtils;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.interfaces.nativead.DMNativeAd;

/**
 * 单个广告的信息记录，包括广告渲染实例，以及广告表现的相关参数。
 */
public class AdRecord {
    /**
     * Only the template constructor sets this, so it stays null for records built from a native
     * ad.
     */
    public DMTemplateAd templateAd; // 单个广告的渲染之后实例
    public DMNativeAd nativeAd; // 信息流广告类
    public ChannelAdTracker tracker; // 单个广告的追踪参数
    /**
     * Copied once at construction, so a later price change on the render instance does not show up
     * here.
     */
    public long bidPrice = 0L;

    public BaseChannel channel;
    public String channelName = "";
    public long expireTime = 0L; // 失效时间，0为未设置
    public String adPositionId = ""; // 广告的Id
    public boolean rewardRendered = false; // 激励视频是否渲染成功

    public AdRecord(BaseChannel channel, DMTemplateAd renderAd, ChannelAdTracker tracker) {
        this.channel = channel;
        this.templateAd = renderAd;
        if (channel != null) {
            this.channelName = channel.getChannelName();
        }
        // renderAd 可能为null
        if (renderAd != null) {
            // A null render instance leaves the price at 0.
            this.bidPrice = renderAd.getBidPrice();
        }
        this.tracker = tracker;
    }

    public AdRecord(BaseChannel channel, DMNativeAd renderAd, ChannelAdTracker tracker) {
        this.channel = channel;
        this.nativeAd = renderAd;
        if (channel != null) {
            this.channelName = channel.getChannelName();
        }
        if (renderAd != null) {
            this.bidPrice = renderAd.getBidPrice();
        }
        this.tracker = tracker;
    }

    /**
     * 未设置有效时间（==0）时无效，
     * 否则判断当前时间小于失效时间
     *
     * @return 返回当前广告信息是否有效
     */
    public boolean isValid() {
        // Worked example: expireTime 0 gives false whatever the clock says. With expireTime 10000,
        // a current time of 9999 gives true and 10000 gives false.
        return expireTime != 0 && System.currentTimeMillis() < expireTime;
    }

    /**
     * 更新延长有效期
     */
    public void extendExpiry() {
        // Counts from the current time, not from the old expireTime. A second call therefore
        // restarts the window rather than adding to it, and a first call makes a new record valid.
        expireTime = System.currentTimeMillis() + TimeoutConfig.cacheExpireTime;
    }

    @Override
    public String toString() {
        // nativeAd is not printed, so native records show DMTemplateAd= null.
        return "\n{ 渠道 : " + channelName + ", price : " + bidPrice +
                ", 广告位ID : " + adPositionId + ", 有效期至 : " + ViewUtils.formatTime(expireTime) +
                ", 激励视频是否渲染成功 : " + rewardRendered +
                ", ChannelAdTracker= " + tracker +
                ", channel= " + channel +
                ", DMTemplateAd= " + templateAd +
                "}";
    }

    public DMTemplateAd getTemplateAd() {
        return templateAd;
    }

    public void setAdPositionId(String adPositionId) {
        this.adPositionId = adPositionId;
    }

    public void setRewardRendered(boolean rewardRendered) {
        this.rewardRendered = rewardRendered;
    }

    public ChannelAdTracker getTracker() {
        return tracker;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public BaseChannel getChannel() {
        return channel;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getAdPositionId() {
        return adPositionId;
    }

    public DMNativeAd getNativeAd() {
        return nativeAd;
    }

    public long getBidPrice() {
        return bidPrice;
    }

    public boolean isRewardRendered() {
        return rewardRendered;
    }
}
