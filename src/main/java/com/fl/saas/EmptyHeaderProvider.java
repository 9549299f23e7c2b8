/*
 * Headers provider that ignores the URL and returns a new, empty, mutable map.
 */
package com.fl.saas;

import java.util.HashMap;
import java.util.Map;

public class EmptyHeaderProvider implements HeadersProvider {
    @Override
    public Map<String, String> getHeaders(String url) {
        return new HashMap<>();
    }
}
