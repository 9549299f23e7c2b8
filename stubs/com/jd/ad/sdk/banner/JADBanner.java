// Stand-in for the JD ad SDK's banner: no JD ad service is reachable, so a load fails.
package com.jd.ad.sdk.banner;

import android.content.Context;

import com.jd.ad.sdk.dl.model.JADSlot;

public class JADBanner {
    private final JADSlot slot;

    public JADBanner(Context context, JADSlot slot) {
        this.slot = slot;
    }

    public void loadAd(JADBannerListener listener) {
        listener.onLoadFailure(-1, "no JD ad service for " + slot.slotId);
    }
}
