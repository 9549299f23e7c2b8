// Stand-in for the JD ad SDK's feed ad: no JD ad service is reachable, so a load fails.
package com.jd.ad.sdk.feed;

import android.content.Context;

import com.jd.ad.sdk.dl.model.JADExtra;
import com.jd.ad.sdk.dl.model.JADSlot;

public class JADFeed {
    private final JADSlot slot;

    public JADFeed(Context context, JADSlot slot) {
        this.slot = slot;
    }

    public void loadAd(JADFeedListener listener) {
        listener.onLoadFailure(-1, "no JD ad service for " + slot.slotId);
    }

    public JADExtra getExtra() {
        return new JADExtra(0);
    }

    public void destroy() {
    }
}
