/*
 * Holds one NativeAdImpl reference, fixed at construction.
 */
package com.selvavio.ad;

public final class SessionHolder {
    public final NativeAdImpl session;

    public SessionHolder(NativeAdImpl ad) { session = ad; }
}
