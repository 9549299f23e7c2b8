/*
 * Provides download helpers: a free-space check on the cache volume, an MD5 hex digest, a file
 * name taken from a URL, creation of a downloads directory and a stream copy between files. Most
 * of these methods catch their own exceptions and return a fallback value instead of throwing.
 */
package com.tapsdk.tapad;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.MessageDigest;

/** Shared utilities for download file management. */
public final class DownloadFileUtils {

    /**
     * Check if there is enough free space for the given content length.
     *
     * @param context       Context for getting cache directory.
     * @param contentLength Expected file size in bytes.
     * @return true if there is sufficient space, false otherwise.
     */
    public static boolean hasFreeSpace(Context context, long contentLength) {
        // A zero or negative length means the size is unknown, so the check passes without
        // querying the disk.
        if (contentLength <= 0) {
            return true;
        }
        // Stays -1 if StatFs fails, which makes the comparison below false.
        long free = -1;
        try {
            File f = context.getCacheDir();
            if (f == null || !f.exists()) {
                f = Environment.getDataDirectory();
            }
            StatFs st = new StatFs(f.getPath());
            free = st.getAvailableBlocksLong() * st.getBlockSizeLong();
        } catch (Exception ignored) {
        }
        long reserved = 10 * 1024 * 1024L;  // 10MB minimum reserve
        // The test is strict: a 50 MB download needs more than 60 MB free, and exactly 60 MB
        // fails.
        return free > contentLength + reserved;
    }

    /** Compute MD5 hash as hex string. */
    public static String md5(String input) {
        if (input == null || input.isEmpty()) {
            return "";
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digestBytes = md.digest(input.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digestBytes) {
                // Each byte becomes two lowercase hex digits, so the 16-byte digest yields 32
                // characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            Log.e("DownloadFileUtils", "Error computing MD5: " + e.getMessage());
            // The fallback is the decimal String hashCode, not a 32-character hex digest.
            return String.valueOf(input.hashCode());
        }
    }

    /** Extract file name from URL. */
    public static String fileNameFromUrl(String url) {
        if (url == null || url.isEmpty()) {
            return "download_" + System.currentTimeMillis();
        }
        try {
            String no = url;
            int q = no.indexOf('?');
            // A '?' at index 0 is not stripped, because the test is q > 0.
            if (q > 0) {
                no = no.substring(0, q);
            }
            int slash = no.lastIndexOf('/');
            if (slash >= 0 && slash < no.length() - 1) {
                return no.substring(slash + 1);
            }
        } catch (Exception e) {
            Log.e("DownloadFileUtils", "Error extracting file name: " + e.getMessage());
        }
        return "download_" + System.currentTimeMillis();
    }

    /** Ensure the downloads directory exists. */
    public static void ensureDownloadDir(Context context) {
        File dir = null;
        // Tries external cache, then external files, then internal cache; the chosen path is not
        // returned and the mkdirs result is not checked.
        if (context.getExternalCacheDir() != null) {
            dir = new File(context.getExternalCacheDir(), "downloads");
        }
        if (dir == null && context.getExternalFilesDir(null) != null) {
            dir = new File(context.getExternalFilesDir(null), "downloads");
        }
        if (dir == null) {
            dir = new File(context.getCacheDir(), "downloads");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /** Copy a file from source to destination. */
    public static boolean copyFile(File from, File to) {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            fis = new FileInputStream(from);
            // FileOutputStream truncates an existing destination; if copying fails midway, the
            // partial file stays and false is returned.
            fos = new FileOutputStream(to);
            byte[] buf = new byte[8192];
            int len;
            while ((len = fis.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            try {
                if (fis != null) fis.close();
                if (fos != null) fos.close();
            } catch (Exception ignored) {}
        }
    }
}
