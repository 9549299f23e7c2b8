// Stand-in for the Wangmai ad service: the request starts when the ad is made and finds no fill (no context is handed to draw an ad); no server is called.
package com.talnobex.appsdkdex.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.talnobex.common.Ilistener;
import com.talnobex.common.bean.WMAdSlot;

import java.util.Map;

public class WMAdNativeExpress {
    private final WMAdSlot slot;

    public WMAdNativeExpress(WMAdSlot slot, Ilistener.XAdNativeExpressListener listener) {
        this.slot = slot;
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAd("no fill for express ads"));
    }

    public int getECPM() {
        return 0;
    }

    public void sendWinNotificationWithInfo(Map<String, Object> info) {
        Log.i("WMAd", "express " + slot.getSlotId() + " won " + info);
    }

    public void sendLossNotificationWithInfo(Map<String, Object> info) {
        Log.i("WMAd", "express " + slot.getSlotId() + " lost " + info);
    }

    public void destroy() {
    }
}
