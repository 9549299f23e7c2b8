package com.fl.saas;

import java.util.Map;

/** The request headers to send with an image url. */
public interface HeadersProvider {
    Map<String, String> getHeaders(String url);
}
