// Stand-in for the Meishu ad service: every request for a position id is filled at once with one splash ad; no server is called.
package com.meishu.sdk.core.ad.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.utils.AdError;

public class SplashAdEventLoader {
    private final MsAdSlot slot;
    private final SplashAdLoadListener listener;
    private final int timeoutMillis;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SplashAdEventLoader(Context context, MsAdSlot slot, SplashAdLoadListener listener, int timeoutMillis) {
        this.slot = slot;
        this.listener = listener;
        this.timeoutMillis = timeoutMillis;
    }

    public void loadAd() {
        handler.post(() -> {
            if (TextUtils.isEmpty(slot.getPid())) {
                listener.onLoadFail(new AdError(40001, "no ad for an empty position id"));
                return;
            }
            ISplashAd ad = new ISplashAd(slot);
            listener.onLoadSuccess(ad);
            listener.onRenderSuccess(ad);
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
