package com.fl.saas;

/**
 * What a native banner or interstitial adapter hands its native ad to (loadNativeHandler).
 */
public interface NativeHandler {
}
