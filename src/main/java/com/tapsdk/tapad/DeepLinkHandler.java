package com.tapsdk.tapad;

import android.content.Context;

import java.util.Map;

/** The SDK's shared state for leaving the app: the record client flag and the media's pre-conversion hook. */
public final class DeepLinkHandler {
    public static boolean recordClientInitialized = false;
    public static MediaPreConversionHook preConversionHook;
    /** Set by the media to be asked before the SDK opens one of its pages; null when none is set. */
    public static NavigationHandler navigationHandler;

    public interface NavigationHandler {
        boolean handleNavigationIfEligible(Context context, Map<String, Object> params);
    }
}
