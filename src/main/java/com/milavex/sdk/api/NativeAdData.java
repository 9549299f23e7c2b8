package com.milavex.sdk.api;

import android.view.View;

/**
 * One loaded native ad: its price, its view, and where its events go.
 */
public interface NativeAdData extends IBidding {
    int getPrice();

    View getFeedView();

    void setNativeAdEventListener(NativeAdAllEventListener listener);

    void destroy();
}
