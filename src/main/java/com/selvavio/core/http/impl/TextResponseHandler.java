/*
 * Decodes the byte body as UTF-8, drops a leading byte-order mark, and delivers the text to the
 * abstract string callback.
 */
package com.selvavio.core.http.impl;

import java.nio.charset.StandardCharsets;

public abstract class TextResponseHandler extends ResponseHandler {

    public static final String UTF8_BOM = "\uFEFF";

    public abstract void onSuccess(String s);

    @Override
    public void onSuccess(byte[] bytes) {
        final String decoded = getString(bytes);
        // The decoded string is posted to the main handler again, so the string callback runs in a
        // later message on the main thread.
        mMainHandler.post(() -> onSuccess(decoded));

    }

    public static String getString(byte[] data) {
        // Null input stays null, and only a single leading U+FEFF is removed.
        String stringData = data == null ? null : new String(data, StandardCharsets.UTF_8);
        if (stringData != null && stringData.startsWith(UTF8_BOM)) {
            return stringData.substring(1);
        } else {
            return stringData;
        }
    }
}
