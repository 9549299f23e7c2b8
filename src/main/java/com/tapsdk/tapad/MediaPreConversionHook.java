package com.tapsdk.tapad;

/** A hook the media sets to be told before the SDK leaves the app for a conversion (deep link, store). */
public interface MediaPreConversionHook {
}
