/*
 * Turns a URL into a cache key: the HashUtils2 hash of the whole URL, plus "." and a short
 * extension when one is found.
 */
package com.fl.saas;

import android.text.TextUtils;

public class UrlKeyGenerator implements KeyGenerator {
    @Override
    public String generate(String url) {
        final String ex = extractExtension(url);
        final String start = HashUtils2.hash(url);
        final StringBuilder builder = new StringBuilder(64);
        builder.append(start);
        return TextUtils.isEmpty(ex) ? builder.toString() : builder.append(".").append(ex).toString();
    }

    private String extractExtension(String path) {
        final int lastDot = path.lastIndexOf('.');
        final int lastSlash = path.lastIndexOf('/');
        String ext = "";
        // The dot must come after the last slash, and the extension must be at most four
        // characters. "photo.jpeg" keeps "jpeg", but "a.png?x=1" gives "png?x=1", which is too
        // long, so no suffix is added. A trailing dot gives an empty extension, so again no
        // suffix.
        if (lastDot != -1 && lastDot > lastSlash && lastDot + 6 > path.length()) {
            ext = path.substring(lastDot + 1, path.length());
        }

        return ext;
    }
}
