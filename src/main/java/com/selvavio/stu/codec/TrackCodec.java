package com.selvavio.stu.codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * How a track's json is kept in the ad_track table: Base64 of its UTF-8 bytes.
 */
public final class TrackCodec {
    public static String encode(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String stored) {
        return new String(Base64.decode(stored, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
