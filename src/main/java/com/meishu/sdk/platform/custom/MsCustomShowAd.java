package com.meishu.sdk.platform.custom;

import com.meishu.sdk.core.utils.ResultBean;

import java.util.Map;

/**
 * An interstitial or full-screen video from a custom source, as the platform hands it on: its adapter and source name.
 */
public abstract class MsCustomShowAd<A extends MsCustomShowAdapter> {
    protected final A adapter;
    protected final String source;

    protected MsCustomShowAd(A adapter, String source) {
        this.adapter = adapter;
        this.source = source;
    }

    /** No data without a loaded ad. */
    public ResultBean getData() {
        return null;
    }

    public abstract boolean isAdValid();

    public abstract void sendWinNotification(Map extraInfo);

    public abstract void sendLossNotification(Map extraInfo);
}
