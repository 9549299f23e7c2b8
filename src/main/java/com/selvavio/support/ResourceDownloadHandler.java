/*
 * Completes a download started by ResourceDownloader.downloadResource. It takes the URL's list out
 * of pendingCallbacks and calls each still-reachable callback with true or false. Because the
 * entry is removed first, a later request for the same URL starts a new download instead of
 * joining this finished one.
 */
package com.selvavio.support;

import com.selvavio.core.http.impl.FileResponseHandler;
import com.selvavio.open.logging.StarsLog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

public final class ResourceDownloadHandler extends FileResponseHandler {

    public final String url;

    public ResourceDownloadHandler(ResourceDownloader downloader, File destFile, String url) {
        super(destFile, true, 0);
        this.url = url;
    }

    @Override
    public final void onSuccess(File result) {
        List<WeakReference<DownloadCallback>> list = ResourceDownloader.pendingCallbacks.remove(url);
        if (list != null && !list.isEmpty()) {
            for (WeakReference<DownloadCallback> ref : list) {
                DownloadCallback cb = ref.get();
                // Callbacks that have been collected since they were queued are skipped.
                if (cb != null) {
                    cb.onResult(true);
                }
            }
        }
    }

    @Override
    public final void onFailure(Throwable error, File file) {
        StarsLog.e(error, "downloadResource fail: " + url);
        // Removes the partial file, so a failed download leaves nothing at the destination.
        if (file != null && file.exists()) {
            file.delete();
        }

        List<WeakReference<DownloadCallback>> list = ResourceDownloader.pendingCallbacks.remove(url);
        if (list != null && !list.isEmpty()) {
            for (WeakReference<DownloadCallback> ref : list) {
                DownloadCallback cb = ref.get();
                if (cb != null) {
                    cb.onResult(false);
                }
            }
        }
    }
}
