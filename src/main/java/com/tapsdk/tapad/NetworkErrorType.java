package com.tapsdk.tapad;

/**
 * The client-side failures the SDK reports as metrics.
 */
public enum NetworkErrorType {
    CLIENT_FAIL_GET_NETWORK_TYPE
}
