package com.tapsdk.tapad;

/** The ad types the SDK's tracking and downloads tell apart. */
public enum AdType {
    InterstitialAd,
    NativeFeedAd,
    Banner,
    SplashAd
}
