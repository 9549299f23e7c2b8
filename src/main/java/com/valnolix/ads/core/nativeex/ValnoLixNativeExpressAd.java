// Stand-in for the JuT ad service: every request for a slot id is filled at once with as many ads as the slot asks for; no server is called.
package com.valnolix.ads.core.nativeex;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.valnolix.ads.core.ValnoLixAdSlot;
import com.valnolix.ads.core.modle.AdError;

import java.util.ArrayList;
import java.util.List;

public class ValnoLixNativeExpressAd {
    private final Context context;
    private final ValnoLixAdSlot slot;
    private final ValnoLixNativeExpressAdLoadListener listener;

    public ValnoLixNativeExpressAd(Context context, ValnoLixAdSlot slot, ValnoLixNativeExpressAdLoadListener listener) {
        this.context = context;
        this.slot = slot;
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(slot.getSlotId())) {
                listener.onAdLoadFail(new AdError(40001, "no ad for an empty slot id"));
                return;
            }
            List<NativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, slot.getMaxAdNum()); i++) {
                ads.add(new NativeExpressAd(context, slot.getSlotId()));
            }
            listener.onAdLoadSuccess(ads);
        });
    }
}
