package com.jalnotra.collector.bean;

import java.io.Serializable;

/** One source of an ad answer, with its tracking URLs. */
public class AdData2 implements Serializable {
    private String aggsrc;
    private String[] cliUrls;
    private String[] impUrls;
    private String[] failUrls;

    public String getAggsrc() { return aggsrc; }
    public String[] getCliUrls() { return cliUrls; }
    public String[] getImpUrls() { return impUrls; }
    public String[] getFailUrls() { return failUrls; }
}
