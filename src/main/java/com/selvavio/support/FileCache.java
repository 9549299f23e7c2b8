/*
 * Manages the SDK's disk cache under the app cache directory. The constructor creates temp, image
 * and video folders inside com.stars.opensdk. getHashedName maps a URL to the MD5-based file name
 * used in those folders, and readCachedFile loads such a file as bytes from the image or video
 * folder. ResourceDownloader builds image paths from the same name, so an image it saves is the
 * file read here when the image folder is selected.
 */
package com.selvavio.support;

import android.content.Context;
import android.util.LruCache;

import com.selvavio.core.StarsCoreSdk;
import com.selvavio.core.util.HashUtils;
import com.selvavio.open.logging.StarsLog;

import java.io.File;
import java.io.FileInputStream;

public final class FileCache {

    public final File tempDir;
    public final File imageDir;
    public final File videoDir;
    /**
     * Remembers the 10 most recently hashed URLs, so repeated lookups skip the MD5 computation.
     */
    public final LruCache<String, String> hashCache = new LruCache<>(10);

    public FileCache() {
        Context context = StarsCoreSdk.getInstance().getContext();

        tempDir = new File(
                context.getCacheDir() + File.separator + "com.stars.opensdk" + File.separator + "temp");
        imageDir = new File(
                context.getCacheDir() + File.separator + "com.stars.opensdk" + File.separator + "image");
        videoDir = new File(
                context.getCacheDir() + File.separator + "com.stars.opensdk" + File.separator + "video");

        if (!tempDir.exists())
            tempDir.mkdirs();
        if (!imageDir.exists())
            imageDir.mkdirs();
        if (!videoDir.exists())
            videoDir.mkdirs();
    }

    public final byte[] readCachedFile(String url) {
        try {
            String fileName = getHashedName(url);
            File file = null;

            // 0 selects the image cache, 1 the video cache.
            switch (TemplateLayouts.ordinal(1)) {
                case 0: {
                    file = new File(imageDir, fileName);
                    break;
                }
                
                case 1: {
                    file = new File(videoDir, fileName);
                    break;
                }

            }

            // Any other value from the switch leaves file null. The NullPointerException this
            // raises is caught below, and null is returned as it is for a missing file.
            if (!file.exists()) {
                return null;
            }

            FileInputStream fis = new FileInputStream(file);
            byte[] data = new byte[(int) file.length()];
            fis.read(data);

            fis.close();
            return data;
        } catch (Exception e) {
            StarsLog.e(e);
            return null;
        }
    }

    public final String getHashedName(String url) {
        String cached = hashCache.get(url);
        if (cached != null) {
            return cached;
        } else {
            String hash = HashUtils.calculateHash(url, "MD5");
            hashCache.put(url, hash);
            return hash;
        }
    }

    /**
     * Deletes depth-first, children before their directory, because File.delete fails on a
     * non-empty directory. A null listFiles result goes straight to the delete attempt.
     */
    public static void deleteRecursively(File dir) {
        if (dir.isDirectory()) {
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursively(child);
                }
            }
        }
        dir.delete();
    }
}
