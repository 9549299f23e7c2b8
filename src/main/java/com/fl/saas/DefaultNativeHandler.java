package com.fl.saas;

/**
 * The NativeHandler the native banner and interstitial adapters use, with nothing added.
 */
public class DefaultNativeHandler implements NativeHandler {
}
