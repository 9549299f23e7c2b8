/*
 * Supplies a download listener whose six callbacks all do nothing, so download progress and
 * install events are ignored.
 */
package com.selvavio.sa.adload;

import com.selvavio.sy.api.ad.SYDownloadListener;

public final class DownloadListenerAdapter extends SYDownloadListener.SYDownloadListenerWrapper {

    public void onDownloadStart() {

    }

    public void onDownloadUpdate(long progress, long size) {

    }

    public void onDownloadPaused() {

    }

    public void onDownloadFailed() {

    }

    public void onDownloadCompleted() {

    }

    public void onInstalled() {

    }
}
