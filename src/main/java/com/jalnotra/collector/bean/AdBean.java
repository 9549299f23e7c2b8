package com.jalnotra.collector.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One ad of the network's answer. ds = 1 / cs = 1: the network wants play and click events
 * passed on to the app.
 */
public class AdBean implements Serializable {
    private String appId;
    private String adId;
    private int grayDisplay;
    private int adType;
    private String vastXml;
    private Object videoBean;
    private String rawData;
    private String cb;
    private int videoValidTime;
    private int ds = 1;
    private int cs = 1;
    private long ecpm;
    private long lossPrice;
    private String lossReason;
    private String winPlatform;
    private AdData2 agDataBean;
    private List<AdData2> agDataBeanList;

    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public String getAdId() { return adId; }
    /** The bean of this ad as a native ad: for the network's own native ads, this bean. */
    public AdBean getNativeAdBean() { return this; }
    /** 1: the ad is drawn in gray. */
    public int getGrayDisplay() { return grayDisplay; }
    public void setAdId(String adId) { this.adId = adId; }
    public int getAdType() { return adType; }
    public void setAdType(int adType) { this.adType = adType; }
    public String getVastXml() { return vastXml; }
    public void setVastXml(String vastXml) { this.vastXml = vastXml; }
    public Object getVideoBean() { return videoBean; }
    public void setRawData(String rawData) { this.rawData = rawData; }
    public String getCb() { return cb; }
    public int getVideoValidTime() { return videoValidTime; }
    public int getDs() { return ds; }
    public int getCs() { return cs; }
    public long getEcpm() { return ecpm; }
    public void setEcpm(long ecpm) { this.ecpm = ecpm; }
    public void setLossPrice(long lossPrice) { this.lossPrice = lossPrice; }
    public void setLossReason(String lossReason) { this.lossReason = lossReason; }
    public void setWinPlatform(String winPlatform) { this.winPlatform = winPlatform; }
    public AdData2 getAgDataBean() { return agDataBean; }
    public List<AdData2> getAgDataBeanList() { return agDataBeanList; }
    public void setAgDataBeanList(List<AdData2> list) {
        agDataBeanList = list;
        agDataBean = list == null || list.isEmpty() ? null : list.get(0);
    }
}
