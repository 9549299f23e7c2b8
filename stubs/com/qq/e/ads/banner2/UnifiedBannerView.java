// Stand-in for the GDT (Tencent) banner: no GDT ad service is reachable, so a load answers "no ad".
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        listener.onNoAD(new AdError(-1, "no GDT ad service for " + posId));
    }

    /** Nothing is loaded, so nothing refreshes. */
    public void setRefresh(int seconds) {
    }

    public boolean isValid() {
        return false;
    }

    public int getECPM() {
        return 0;
    }

    public void destroy() {
    }
}
