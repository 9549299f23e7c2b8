package com.jalnotra.collector.bean;

import java.io.Serializable;

/** One source of an ad answer (another network's SDK, its app and position id), with its tracking URLs. */
public class AdData2 implements Serializable {
    private String aggsrc;
    private String appId;
    private String posId;
    private String[] cliUrls;
    private String[] impUrls;
    private String[] failUrls;

    public AdData2() {
    }

    public AdData2(String aggsrc, String appId, String posId) {
        this.aggsrc = aggsrc;
        this.appId = appId;
        this.posId = posId;
    }

    public String getAggsrc() { return aggsrc; }
    public String getAppId() { return appId; }
    public String getPosId() { return posId; }
    public String[] getCliUrls() { return cliUrls; }
    public String[] getImpUrls() { return impUrls; }
    public String[] getFailUrls() { return failUrls; }
}
