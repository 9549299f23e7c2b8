package com.fl.saas;

import android.os.Environment;
import android.os.StatFs;

/** Space on the data partition, in bytes. */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static long getAvailableSize() {
        return new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes();
    }

    public static long getTotalSize() {
        return new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes();
    }
}
