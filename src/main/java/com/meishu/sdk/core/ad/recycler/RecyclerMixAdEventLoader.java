// Stand-in for the Meishu ad service: every request for a position id is filled at once with as many feed ads as it asks for; no server is called.
package com.meishu.sdk.core.ad.recycler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.utils.AdError;

import java.util.ArrayList;
import java.util.List;

public class RecyclerMixAdEventLoader {
    private final MsAdSlot slot;
    private final RecyclerAdLoadListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public RecyclerMixAdEventLoader(Context context, MsAdSlot slot, RecyclerAdLoadListener listener) {
        this.slot = slot;
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            if (TextUtils.isEmpty(slot.getPid())) {
                listener.onLoadFail(new AdError(40001, "no ad for an empty position id"));
                return;
            }
            List<RecyclerAdData> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, slot.getFetchCount()); i++) ads.add(new RecyclerAdData(slot));
            listener.onLoadedSuccess(ads);
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
