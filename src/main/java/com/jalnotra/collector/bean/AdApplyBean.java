package com.jalnotra.collector.bean;

/** One ad request to the network: app, slot, kind and count. */
public class AdApplyBean {
    private String appId;
    private String adSpaceId;
    private int getType;
    private int adType;
    private int adCount;
    private long time;
    private String token;

    public AdApplyBean(String appId, String adSpaceId, int getType, long time) {
        this.appId = appId;
        this.adSpaceId = adSpaceId;
        this.getType = getType;
        this.time = time;
    }

    public String getAppId() { return appId; }
    public String getAdSpaceId() { return adSpaceId; }
    public int getGetType() { return getType; }
    public int getAdType() { return adType; }
    public void setAdType(int adType) { this.adType = adType; }
    public int getAdCount() { return adCount; }
    public void setAdCount(int adCount) { this.adCount = adCount; }
    public long getTime() { return time; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
}
