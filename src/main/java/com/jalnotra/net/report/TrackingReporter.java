package com.jalnotra.net.report;

import com.jalnotra.utils.AdUtils;

import java.util.Arrays;

/**
 * Plain stand-in for the network's tracking pings: the URLs are logged, not requested (no
 * network server can be reached).
 */
public class TrackingReporter {

    public static void reportOtherUrls(String[] urls) {
        AdUtils.logInfo("report " + Arrays.toString(urls));
    }

    public static void reportOtherUrls(String url) {
        AdUtils.logInfo("report " + url);
    }

    public static void reportOtherUrls(String[] urls, String error) {
        AdUtils.logInfo("report " + Arrays.toString(urls) + " error=" + error);
    }
}
