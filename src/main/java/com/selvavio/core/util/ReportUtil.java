package com.selvavio.core.util;

/**
 * Shortens a url for a statistics record: scheme, host and path, without the query.
 */
public final class ReportUtil {
    public static String tinyUrl(String url) {
        if (url == null) {
            return "";
        }
        int query = url.indexOf('?');
        return query < 0 ? url : url.substring(0, query);
    }
}
