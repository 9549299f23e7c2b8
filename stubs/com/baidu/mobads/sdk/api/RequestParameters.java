// Stand-in for the Baidu Mobads request parameters (built empty by its callers).
package com.baidu.mobads.sdk.api;

public class RequestParameters {

    public static class Builder {
        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
