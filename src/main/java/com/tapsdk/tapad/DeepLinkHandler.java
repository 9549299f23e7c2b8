package com.tapsdk.tapad;

/** The SDK's shared state for leaving the app: the record client flag and the media's pre-conversion hook. */
public final class DeepLinkHandler {
    public static boolean recordClientInitialized = false;
    public static MediaPreConversionHook preConversionHook;
}
