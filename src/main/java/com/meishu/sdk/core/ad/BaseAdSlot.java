package com.meishu.sdk.core.ad;

/**
 * The slot an ad is requested for: its position id.
 */
public class BaseAdSlot {
    protected String pid;

    public String getPid() {
        return pid;
    }
}
