package com.welbetia.sdk.api.natives;

import android.view.View;

/**
 * One filled native ad: its rendered (express) view and its price.
 */
public class HXNativeAdResponse {
    private final View expressAdView;
    private final int ecpm;

    public HXNativeAdResponse(View expressAdView, int ecpm) {
        this.expressAdView = expressAdView;
        this.ecpm = ecpm;
    }

    public View getExpressAdView() {
        return expressAdView;
    }

    public int getEcpm() {
        return ecpm;
    }
}
