/*
 * Holds one image fetch: a numeric type, a URL and request headers. The two-argument constructor
 * supplies an empty HashMap, and ImageCacheManager.fetch reads only the URL and type.
 */
package com.fl.saas;

import java.util.HashMap;
import java.util.Map;

public class ImageRequest {

    public String url;
    public int type;
    public Map<String, String> headers;

    public ImageRequest(int type, String url) {
        this(type, url, new HashMap<String, String>());
    }

    public ImageRequest(int type, String url, Map<String, String> headers) {
        this.type = type;
        this.url = url;
        this.headers = headers;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }
}
