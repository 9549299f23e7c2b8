/*
 * Downloads ad images and single resources on the SDK download pool and reports results on the
 * main thread. downloadImages collects the first ad's non-empty image URLs and counts files
 * already in the image cache as instant successes. It fetches the rest through downloadImage and
 * ImageDownloadHandler, and onImageDone fires one batch callback when the last URL finishes.
 * downloadResource merges concurrent requests for one URL through pendingCallbacks, so only the
 * first request starts a fetch, and ResourceDownloadHandler later notifies every caller that is
 * waiting.
 */
package com.selvavio.support;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.selvavio.core.http.impl.HttpClientFactory;
import com.selvavio.core.util.SAExecutorUtils;
import com.selvavio.feedback.AdImageItem;
import com.selvavio.feedback.BidResponse;
import com.selvavio.open.logging.StarsLog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class ResourceDownloader {
    
    // Callbacks waiting on each running resource download, keyed by URL.
    public static final ConcurrentHashMap<String, List<WeakReference<DownloadCallback>>> pendingCallbacks = new ConcurrentHashMap<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final void downloadImages(long startTime, BidResponse response, ImageLoadCallback callback) {
        if (!AdChecks.hasImages(response)) {
            StarsLog.w(startTime, "downloadImages: bean img is empty");
            if (callback != null) {
                mainHandler.post(() -> callback.onFailure());
            }
            return;
        }
        
        List<String> urls = new ArrayList<>();
        for (Object item : response.adList.get(0).extra.media.images) {
            AdImageItem image = (AdImageItem) item;
            if (!TextUtils.isEmpty(image.url)) {
                urls.add(image.url);
            }
        }
        if (urls.isEmpty()) {
            StarsLog.w(startTime, "downloadImages: url list is empty");
            if (callback != null) {
                mainHandler.post(() -> callback.onFailure());
            }
            return;
        }
        
        // With no callback to notify, nothing is downloaded.
        if (callback == null) {
            return;
        }
        
        // Held weakly so pending downloads do not keep the caller alive. If the caller is
        // collected, the downloads still finish but no result is delivered.
        WeakReference callbackRef = new WeakReference(callback);
        // Counts every non-empty URL, so a duplicate URL is counted and handled once for each time
        // it appears.
        int totalCount = urls.size();
        AtomicInteger successCount = new AtomicInteger(0);
        AtomicInteger finishedCount = new AtomicInteger(0);
        
        for (String url : urls) {
            File destFile = new File(
                    CacheHolder.fileCache.imageDir,
                    CacheHolder.fileCache.getHashedName(url));
            
            // A cache hit reports success synchronously. If every URL is a hit, the final callback
            // is still posted to the main thread.
            if (destFile.exists()) {
                StarsLog.i(startTime, "image cache hit: " + url);
                onImageDone(startTime, finishedCount, successCount, totalCount, true, callbackRef);
            } else {
                StarsLog.i(startTime, "start download image: " + url);
                SAExecutorUtils.getInstance().getDownloadPool().execute(() -> {
                    downloadImage(url, destFile, startTime, finishedCount, successCount, totalCount, callbackRef);
                });
            }
        }
    }

    public final void downloadImage(String url, File destFile, long startTime, AtomicInteger finishedCount, AtomicInteger successCount, int totalCount, WeakReference callbackRef) {
        HttpClientFactory.getSyncClient().get(url, new ImageDownloadHandler(this, destFile, startTime, url, finishedCount, successCount, totalCount, callbackRef));
    }

    public final void onImageDone(long startTime, AtomicInteger finishedCount, AtomicInteger successCount, int totalCount, boolean isSuccess, WeakReference callbackRef) {
        if (isSuccess) {
            // Success is counted before finishedCount, so the call that brings finishedCount to
            // totalCount sees every success already counted. Only that one call sees equality, so
            // the callback fires once. Example: 3 URLs with 2 successes end at 2/3 and call
            // onFailure.
            successCount.incrementAndGet();
        }
        if (finishedCount.incrementAndGet() == totalCount) {
            boolean allDone = successCount.get() == totalCount;
            StarsLog.i(startTime, "all images done, allSuccess=" + allDone + " (" + successCount.get() + "/" + totalCount + ")");
            ImageLoadCallback cb = (ImageLoadCallback) callbackRef.get();
            if (cb != null) {
                mainHandler.post(() -> {
                    if (allDone) {
                        cb.onSuccess();
                    } else {
                        cb.onFailure();
                    }
                });
            }
        }
    }

    public final void downloadResource(String url, File destFile, DownloadCallback callback) {
        if (TextUtils.isEmpty(url)) {
            if (callback != null) {
                mainHandler.post(() -> callback.onResult(false));
            }
            return;
        }
        
        // A null callback is not queued, but it still starts the download when it is the first
        // request for the URL.
        WeakReference cbRef = new WeakReference(callback);
        boolean shouldStartTask = false;
        
        // Locking the map makes the look-up, insert and append one step, so two callers for the
        // same URL cannot both start a task.
        synchronized (pendingCallbacks) {
            List<WeakReference<DownloadCallback>> callbacks = pendingCallbacks.get(url);
            if (callbacks == null) {
                callbacks = new CopyOnWriteArrayList<>();
                pendingCallbacks.put(url, callbacks);
                shouldStartTask = true;
            }
            
            if (cbRef.get() != null) {
                callbacks.add(cbRef);
            }
        }

        if (!shouldStartTask) {
            StarsLog.d("downloadResource: task already running, append callback: " + url);
        } else {
            StarsLog.d("downloadResource: start new task: " + url);
            // Only the first caller's destFile is used. Later callers for the same URL wait on
            // this download, whatever file they passed.
            SAExecutorUtils.getInstance().getDownloadPool().execute(() -> {
                HttpClientFactory.getSyncClient().get(url, new ResourceDownloadHandler(this, destFile, url));
            });
        }
    }
}
