/*
 * Records a download result on the native express ad: success sets its render state to 1, failure
 * sets it to 2.
 */
package com.selvavio.ad;

import com.selvavio.support.DownloadCallback;

public final class AdVisibilityCallback implements DownloadCallback {
    public final NativeExpressAdImpl ad;

    public AdVisibilityCallback(final NativeExpressAdImpl ad) {
        this.ad = ad;
    }

    @Override
    public final void onResult(boolean flag) {
        if (flag) {
            ad.renderState = 1;
        } else {
            ad.renderState = 2;
        }
    }
}
