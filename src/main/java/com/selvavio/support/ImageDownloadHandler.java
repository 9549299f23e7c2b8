/*
 * Receives the result of downloading one image of a batch started by
 * ResourceDownloader.downloadImages. It reports that result to onImageDone along with the counters
 * shared by every handler in the batch. Both success and failure report, so finishedCount reaches
 * totalCount once every URL has finished, whatever its outcome.
 */
package com.selvavio.support;

import com.selvavio.core.http.impl.FileResponseHandler;
import com.selvavio.open.logging.StarsLog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

public final class ImageDownloadHandler extends FileResponseHandler {

    public final ResourceDownloader downloader;
    public final long startTime;
    public final String url;
    /**
     * finishedCount and successCount are the same AtomicInteger objects for all images in one
     * batch, which is how onImageDone can tell when the last image has finished.
     */
    public final AtomicInteger finishedCount;
    public final AtomicInteger successCount;
    public final int totalCount;
    public final WeakReference callbackRef;

    public ImageDownloadHandler(ResourceDownloader downloader, File destFile, long startTime, 
                               String url, AtomicInteger finishedCount, AtomicInteger successCount,
                               int totalCount, WeakReference callbackRef) {
        super(destFile, true, 0);
        this.downloader = downloader;
        this.startTime = startTime;
        this.url = url;
        this.finishedCount = finishedCount;
        this.successCount = successCount;
        this.totalCount = totalCount;
        this.callbackRef = callbackRef;
    }

    @Override
    public final void onSuccess(File result) {
        StarsLog.i(startTime, "image download success: " + url);
        downloader.onImageDone(startTime, finishedCount, successCount, totalCount, true, callbackRef);
    }

    @Override
    public final void onFailure(Throwable error, File file) {
        StarsLog.w(startTime, "image download fail: " + url);
        downloader.onImageDone(startTime, finishedCount, successCount, totalCount, false, callbackRef);
    }
}
