/*
 * Process-wide static settings any class can read or overwrite; only these initializers set them
 * here, and config starts null.
 */
package com.jalnotra.utils;

import com.jalnotra.open.AdViewPrivacyConfig;

public class OuterValueTable {
    public static int videoViewType;
    public static boolean cacheEnable = true;
    public static int clickConfirmStatus = 0;
    public static String adxId = "";
    public static AdViewPrivacyConfig config;
    public static boolean downloadControl = false;
}
