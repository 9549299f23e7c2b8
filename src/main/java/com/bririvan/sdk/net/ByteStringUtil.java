package com.bririvan.sdk.net;

import okhttp3.internal.Util;

/**
 * The shaded OkHttp's string helper that {@link NamedRunnable} names its thread with: OkHttp's own {@code Util.format}.
 */
final class ByteStringUtil {

    private ByteStringUtil() {
    }

    static String format(String format, Object... args) {
        return Util.format(format, args);
    }
}
