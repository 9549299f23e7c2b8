// Stand-in for the Meishu ad service: every load for a slot with a position id is filled at once with one full-screen video; no server is called.
package com.meishu.sdk.platform.ad_adapter.fullscreenvideo;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.meishu.sdk.core.ad.BaseAdSlot;
import com.meishu.sdk.core.loader.AdDelegate;
import com.meishu.sdk.core.utils.AdError;
import com.meishu.sdk.platform.ad_adapter.PlatformFullScreenVideoAd;

public class FullScreenVideoAdDelegate extends AdDelegate {
    public MsFullScreenOwnListener ownListener;
    /** When the ad was last rendered (0 = not yet). */
    public long renderTime;
    public AdListener adListener;
    private PlatformFullScreenVideoAd ad;

    public FullScreenVideoAdDelegate(BaseAdSlot adSlot, AdListener adListener) {
        this.adSlot = adSlot;
        this.adListener = adListener;
    }

    @Override
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(((BaseAdSlot) adSlot).getPid())) {
                ownListener.onLoadFail(new AdError(40001, "no ad for an empty position id"));
                return;
            }
            ad = new PlatformFullScreenVideoAd();
            ownListener.onLoadSuccess(ad);
        });
    }

    public void render() {
        if (ad == null) return;
        renderTime = System.currentTimeMillis();
        ownListener.onRenderSuccess(ad);
    }

    /** Told of failures the app must see. */
    public interface AdListener {
        void onAdRenderFail(String message, int code);
    }
}
