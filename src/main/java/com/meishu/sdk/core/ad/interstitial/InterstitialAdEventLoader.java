// Stand-in for the Meishu ad service: every request for a position id is filled at once with one interstitial; no server is called.
package com.meishu.sdk.core.ad.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.utils.AdError;

public class InterstitialAdEventLoader {
    private final MsAdSlot slot;
    private final InterstitialAdLoadListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public InterstitialAdEventLoader(Context context, MsAdSlot slot, InterstitialAdLoadListener listener) {
        this.slot = slot;
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            if (TextUtils.isEmpty(slot.getPid())) {
                listener.onLoadFail(new AdError(40001, "no ad for an empty position id"));
                return;
            }
            InterstitialAd ad = new InterstitialAd(slot);
            listener.onLoadSuccess(ad);
            listener.onRenderSuccess(ad);
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
