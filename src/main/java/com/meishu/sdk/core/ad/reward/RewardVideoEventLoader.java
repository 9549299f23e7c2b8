// Stand-in for the Meishu ad service: every request for a position id is filled at once with one rewarded video; no server is called.
package com.meishu.sdk.core.ad.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.utils.AdError;

public class RewardVideoEventLoader {
    private final MsAdSlot slot;
    private final RewardAdLoadListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public RewardVideoEventLoader(Context context, MsAdSlot slot, RewardAdLoadListener listener) {
        this.slot = slot;
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            if (TextUtils.isEmpty(slot.getPid())) {
                listener.onLoadFail(new AdError(40001, "no ad for an empty position id"));
                return;
            }
            RewardVideoAd ad = new RewardVideoAd(slot);
            listener.onLoadSuccess(ad);
            listener.onRenderSuccess(ad);
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
