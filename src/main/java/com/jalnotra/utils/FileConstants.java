package com.jalnotra.utils;

/** Where the SDK keeps its files. */
public class FileConstants {
    /** The folder of downloaded videos, ending in a separator; set by Ad.initDownloadPath. */
    public static String DOWNLOAD_VIDEO_PATH;
}
