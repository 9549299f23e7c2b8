/*
 * Close callback passed to NativeExpressView. onClose notifies the ad's show listener and reports
 * the first bid item's close URLs as VIDEO_CLOSE when a video view and such URLs exist, then
 * destroys the ad.
 */
package com.selvavio.ad;

import com.selvavio.open.logging.StarsLog;
import com.selvavio.support.AdChecks;
import com.selvavio.support.BiddingReporter;

import java.util.ArrayList;

public final class NativeExpressCloseHandler {

    public final NativeExpressAdImpl ad;

    public NativeExpressCloseHandler(NativeExpressAdImpl ad) {
        this.ad = ad;
    }

    public void onClose() {
        if (ad.adListener != null) {
            ad.adListener.onNativeExpressAdClose();
        }
        StarsLog.d(ad.slotId, "native express ad close");
        if (ad.nativeView != null
                && ad.nativeView.videoView != null
                && AdChecks.hasMaterial(ad.nativeView.adData)
                && AdChecks.isNonEmpty(ad.nativeView.adData.adList.get(0).material.closeUrls)) {
            ArrayList closeUrls = ad.nativeView.adData.adList.get(0).material.closeUrls;
            BiddingReporter.report(ad.nativeView.dspType, "VIDEO_CLOSE", closeUrls);
        }
        // destroy runs last because it nulls nativeView and adListener, which the steps above
        // read.
        ad.destroy();
    }
}
