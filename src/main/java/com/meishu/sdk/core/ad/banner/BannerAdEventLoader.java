// Stand-in for the Meishu ad service: every request for a position id is filled at once with one banner; no server is called.
package com.meishu.sdk.core.ad.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.utils.AdError;

public class BannerAdEventLoader {
    private final MsAdSlot slot;
    private final BannerAdLoadListener<IBannerAd> listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BannerAdEventLoader(Context context, MsAdSlot slot, BannerAdLoadListener<IBannerAd> listener) {
        this.slot = slot;
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            if (TextUtils.isEmpty(slot.getPid())) {
                listener.onLoadFail(new AdError(40001, "no ad for an empty position id"));
                return;
            }
            IBannerAd ad = new IBannerAd(slot);
            listener.onLoadSuccess(ad);
            listener.onRenderSuccess(ad);
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
