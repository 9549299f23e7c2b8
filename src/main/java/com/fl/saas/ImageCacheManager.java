/*
 * Keeps one shared ImageLoader that resolves image URLs to cached file paths and reports each
 * fetch to StatsReporter. getInstance uses double-checked locking on a volatile field. The loader
 * is built on the first getImageLoader call with a non-null context, and its disk cache limit
 * shrinks on devices with little free storage.
 */
package com.fl.saas;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 图片缓存管理
 */
public class ImageCacheManager {
    private static volatile ImageCacheManager instance;
    private ImageLoader imageLoader;
    /**
     * 314572800 bytes is 300 MiB. It can be lowered only inside createImageLoader, before the
     * loader is built.
     */
    private long cacheSize = 314572800L;
    private Map<String, String> headers = new HashMap<>();

    public static ImageCacheManager getInstance() {
        if (instance == null) {
            synchronized (ImageCacheManager.class) {
                if (instance == null) {
                    instance = new ImageCacheManager();
                }
            }
        }
        return instance;
    }

    //如果当前手机磁盘空间大小小于默认硬盘缓存大小，则调整硬盘缓存大小
    private ImageLoader createImageLoader(Context context) {
        long freeSpace = DeviceUtils.getAvailableSize();
        long totalSpace = DeviceUtils.getTotalSize();
        if (freeSpace < 314572800L) {
            // Example: free space 200 MB on a 64000 MB device gives min(0.5% of 64000 = 320, half
            // of 200 = 100), so the limit is 100 MB.
            long cacheSpace = (long) (totalSpace * 0.005);
            cacheSize = Math.min(cacheSpace, freeSpace * 5 / 10);
        }
        return new ImageLoader.Builder(context)
                .setCacheDir(CacheDirs.getCacheDir(context))
                .setHeadersProvider(new ManagedHeaderProvider())
                .setMaxSize(cacheSize)
                .build();
    }

    ImageLoader getImageLoader(Context context) {
        // Once created, the loader is kept and later contexts are ignored. A null context before
        // then returns null.
        if (imageLoader == null && context != null) {
            imageLoader = createImageLoader(context);
        }
        return imageLoader;
    }

    public String fetch(Context context, ImageRequest request) {
        // Uses the application context, so the long-lived loader does not hold the caller's
        // context. The context argument must not be null.
        String path = getInstance().getImageLoader(context.getApplicationContext()).getCachePath(request.getUrl(), false);
        StatsReporter.getInstance().report(request.getUrl(), request.getType());
        return path;
    }

    /**
     * An inner class, so it returns the manager's own headers map, the same instance on every
     * call, whatever the URL.
     */
    public class ManagedHeaderProvider implements HeadersProvider {

        @Override
        public Map<String, String> getHeaders(String url) {
            return headers;
        }
    }
}
