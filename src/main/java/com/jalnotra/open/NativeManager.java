package com.jalnotra.open;

import android.content.Context;

import com.jalnotra.open.interfaces.AdViewNativeListener;

/**
 * Has no bidding methods; win and loss reporting live on each NativeAd.
 */
public interface NativeManager {
    void loadNativeAd(Context context, String appKey, String pid);
    void setAdAct(int AdAct);
    void setAdSize( int Width, int Height);
    void setNativeListener(AdViewNativeListener listener);
    void requestAd(int adNum);
    void setBrowserType(int mBrowserType);
    void destroy();
}
