/*
 * Records a download result on the given NativeAdImpl by setting its videoState to 1 when
 * downloaded and 2 otherwise.
 */
package com.selvavio.ad;

import com.selvavio.support.DownloadCallback;

public final class ShowStateListener implements DownloadCallback {

    public final NativeAdImpl adImpl;

    public ShowStateListener(NativeAdImpl adImpl) {
        this.adImpl = adImpl;
    }

    @Override
    public void onResult(boolean isDownloaded) {
        if (isDownloaded) adImpl.videoState = 1;
        else adImpl.videoState = 2;
    }
}
