// Stand-in for the Moxiu native express loader: no Moxiu ad service is reachable, so a load fails.
package com.zy.advsdk.ads.nativ;

import android.app.Activity;

import com.zy.advsdk.ads.ZYError;

public class ZYNativeExpress {
    private final String posId;
    private final ZYNativeExpressLoadListener listener;
    private int width;
    private int height;

    public ZYNativeExpress(Activity activity, String posId, ZYNativeExpressLoadListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setExpressViewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void loadExpressAD() {
        listener.onFailed(new ZYError(-1, "no Moxiu ad service for " + posId));
    }

    public void destroy() {
    }
}
