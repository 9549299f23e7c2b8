// Stand-in for the Meishu ad service: every request for a position id is filled at once with one ad of the loader's
// type (an empty id: error 40001); no server is called.
package com.meishu.sdk.core.ad;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.meishu.sdk.core.utils.AdError;

public abstract class AdEventLoader<T> {

    /** What a load hears: its ad, loaded then rendered, or the failure. */
    public interface Listener<T> {
        void onLoadSuccess(T ad);

        void onRenderSuccess(T ad);

        void onLoadFail(AdError error);

        void onAdFail(T ad, AdError error, int position);
    }

    private final MsAdSlot slot;
    private final Listener<T> listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    protected AdEventLoader(MsAdSlot slot, Listener<T> listener) {
        this.slot = slot;
        this.listener = listener;
    }

    /** The one ad that fills the slot. */
    protected abstract T newAd(MsAdSlot slot);

    public void loadAd() {
        handler.post(() -> {
            if (TextUtils.isEmpty(slot.getPid())) {
                listener.onLoadFail(new AdError(40001, "no ad for an empty position id"));
                return;
            }
            T ad = newAd(slot);
            listener.onLoadSuccess(ad);
            listener.onRenderSuccess(ad);
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
