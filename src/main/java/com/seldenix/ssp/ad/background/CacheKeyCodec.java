package com.seldenix.ssp.ad.background;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** How cached values are stored: Base64 of their UTF-8 bytes; a missing value decodes to null. */
final class CacheKeyCodec {
    private CacheKeyCodec() {
    }

    static String encode(String value) {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    static String decode(String stored) {
        if (stored == null) return null;
        return new String(Base64.decode(stored, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
