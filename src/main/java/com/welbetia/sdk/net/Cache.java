package com.welbetia.sdk.net;

import java.util.Map;

/**
 * The response cache's entry type: the body with the headers it came with and when it expires.
 */
public interface Cache {
    class CacheEntry {
        public byte[] data;
        public String etag;
        public long serverDate;
        public long ttl;
        public Map<String, String> responseHeaders;
    }
}
