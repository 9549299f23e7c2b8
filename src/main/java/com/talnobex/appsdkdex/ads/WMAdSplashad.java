// Stand-in for the Wangmai ad service: every request for a slot id is filled at once (price 0); no server is called.
package com.talnobex.appsdkdex.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.talnobex.common.Ilistener;
import com.talnobex.common.bean.WMAdSlot;

public class WMAdSplashad {
    private final WMAdSlot slot;
    private final Ilistener.XAdSplashListener listener;

    public WMAdSplashad(WMAdSlot slot, Ilistener.XAdSplashListener listener) {
        this.slot = slot;
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(slot.getSlotId())) {
                listener.onNoAd("no ad for an empty slot id");
                return;
            }
            listener.onAdRequest();
        });
    }

    public int getECPM() {
        return 0;
    }
}
