package com.meishu.sdk.platform.custom.interstitial;

import com.meishu.sdk.core.utils.ResultBean;

import java.util.Map;

/**
 * An interstitial from a custom source, as the platform hands it on: its adapter and source name.
 */
public abstract class MsCustomInterstitialAd {
    protected final MsCustomInterstitialAdapter adapter;
    protected final String source;

    public MsCustomInterstitialAd(MsCustomInterstitialAdapter adapter, String source) {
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
