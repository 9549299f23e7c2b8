/*
 * Wraps a single native ad loader and exposes it through the public NativeManager interface.
 * loadNativeAd checks the ids and creates the loader, and setNativeListener forwards received ad
 * lists and failure messages to the caller. Browser type, size, action type, requests and destroy
 * are each passed straight to the loader. Every call is a no-op until a load succeeds.
 */
package com.jalnotra.ad;

import android.content.Context;
import android.text.TextUtils;

import com.jalnotra.interfaces.NativeAdCallback;
import com.jalnotra.open.NativeAd;
import com.jalnotra.open.NativeManager;
import com.jalnotra.open.interfaces.AdViewNativeListener;
import com.jalnotra.utils.AdUtils;

import java.util.ArrayList;

/**
 * 信息流广告管理类
 */
public class NativeManagerImpl implements NativeManager {
    private NativeAdLoader nativeAd;
    // -9 means no size has been set
    private int width = -9;
    private int height = -9;

    @Override
    public void loadNativeAd(Context context, String appId, String posId) {
        // Null or empty ids are rejected without touching nativeAd, so a loader from an earlier
        // successful load remains active.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
            AdUtils.logInfo("appId或者posId参数不正确，请传入正确值后再试！");
            return;
        }
        AdUtils.logInfo("loadSpreadAd appId: " + appId + "posId" + posId);
        // Each load replaces the loader, and the listener is attached to the old loader only, so
        // setNativeListener must follow this call.
        nativeAd = new NativeAdLoader(context, appId, posId);
    }

    @Override
    public void setNativeListener(final AdViewNativeListener adListener) {
        if (nativeAd != null) {
            // The adapter passes the list of ads through unchanged and tolerates a null
            // adListener.
            nativeAd.setNativeAdCallBack(new NativeAdCallback() {
                @Override
                public void onNativeAdReceived(ArrayList<NativeAd> nativeAds) {
                    AdUtils.logInfo("onNativeAdReceived");
                    if (adListener != null) {
                        adListener.onNativeAdReceived(nativeAds);
                    }
                }

                /*广告拉取失败*/
                @Override
                public void onNativeAdReceiveFailed(String msg) {
                    AdUtils.logInfo("onNativeAdReceiveFailed error msg:" + msg);
                    if (adListener != null) {
                        adListener.onNativeAdReceiveFailed(msg);
                    }
                }
            });
        }
    }

    @Override
    public void setBrowserType(int type) {
        AdUtils.logInfo("setBrowserType mode: " + type);
        if (nativeAd != null) {
            nativeAd.setBrowserType(type);
        }
    }

    @Override
    public void setAdSize(int width, int height) {
        AdUtils.logInfo("setBrowserType width: " + width + "height" + height);
        if (nativeAd != null) {
            nativeAd.setNativeSize(width, height);
        }
    }

    @Override
    public void destroy() {
        AdUtils.logInfo("destroy");
        if (nativeAd != null) {
            nativeAd.destroyNativeAd();
        }
    }

    @Override
    public void requestAd(int p) {
        AdUtils.logInfo("requestAd" + p);
        if (nativeAd != null) {
            // Before each request the stored size is sent again, but only when both dimensions
            // differ from the -9 default.
            if (width != -9 && height != -9) {
                nativeAd.setNativeSize(width, height);
            }

            // The integer p is passed to the loader without being checked.
            nativeAd.requestAd(p);
        }

    }

    @Override
    public void setAdAct(int t) {
        AdUtils.logInfo("setAdAct" + t);
        if (nativeAd != null) {
            nativeAd.setAdAct(t);
        }
    }
}
