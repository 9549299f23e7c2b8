// Stand-in for the Meishu ad service: every request for a position id is filled at once with one draw ad; no server is called.
package com.meishu.sdk.core.ad.draw;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.utils.AdError;

public class DrawAdEventLoader {
    private final Context context;
    private final MsAdSlot slot;
    private final DrawAdLoadListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DrawAdEventLoader(Context context, MsAdSlot slot, DrawAdLoadListener listener) {
        this.context = context;
        this.slot = slot;
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            if (TextUtils.isEmpty(slot.getPid())) {
                listener.onLoadFail(new AdError(40001, "no ad for an empty position id"));
                return;
            }
            IDrawAd ad = new IDrawAd(context, slot);
            listener.onLoadSuccess(ad);
            listener.onRenderSuccess(ad);
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
