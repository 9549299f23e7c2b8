/*
 * Clears the SDK's cache directory at most once per day, using the last_time preference and a
 * limit of 86400000 ms. It then recreates the temp, image and video directories of FileCache and
 * saves the current time. updateAdBid on the stored ads runs on every call, whether or not cleanup
 * happened. Exceptions are logged and swallowed.
 */
package com.selvavio.ad;

import android.content.Context;

import com.selvavio.core.db.impl.DataHelperFactory;
import com.selvavio.open.logging.StarsLog;
import com.selvavio.support.CacheHolder;
import com.selvavio.support.FileCache;
import com.selvavio.support.PrefsWriter;

import java.io.File;

public final class CacheCleaner implements Runnable {
    public final Context context;

    public CacheCleaner(final Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            long now = System.currentTimeMillis();
            long last = context.getSharedPreferences("stars_shared_prefs", Context.MODE_PRIVATE).getLong("last_time", 0);
            // last_time defaults to 0, so the first run on a device always cleans.
            if ((now - last) > 86400000L) {
                FileCache cache = CacheHolder.fileCache;
                File directory = new File(context.getCacheDir() + File.separator + "com.stars.opensdk");
                cache.getClass();
                if (directory.exists()) {
                    File[] files = directory.listFiles();
                    if (files != null) {
                        for (File old : files) {
                            // Only the directory's children are deleted; the directory itself is
                            // kept.
                            FileCache.deleteRecursively(old);
                        }
                    }
                }
                FileCache faster = CacheHolder.fileCache;
                if (!faster.tempDir.exists()) faster.tempDir.mkdirs();
                if (!faster.imageDir.exists()) faster.imageDir.mkdirs();
                if (!faster.videoDir.exists()) faster.videoDir.mkdirs();
                // Saved after cleanup, so an exception part way through leaves the old time and
                // the cleanup is retried on the next run.
                PrefsWriter.saveLastTime(context, now);
            }
            DataHelperFactory.getInstance().updateAdBid();
        } catch (Exception ex) {
            StarsLog.e(ex, "cleanCache");
        }
    }
}
