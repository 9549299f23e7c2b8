/*
 * Receives app-download callbacks for a loaded video ad and ignores each of them;
 * VideoLoadListener attaches a new instance to every ad it stores.
 */
package com.selvavio.sa.init;

import com.selvavio.advlib.core.IAppDownloadListener;

public final class VideoDownloadListener implements IAppDownloadListener {
    @Override
    public void onIdle() {

    }

    @Override
    public void onDownloadActive(long l, long l1, String s) {

    }

    @Override
    public void onDownloadPaused(long l, long l1, String s) {

    }

    @Override
    public void onDownloadFailed() {

    }

    @Override
    public void onDownloadCompleted(String s) {

    }

    @Override
    public void onInstalled(String s) {

    }
}
