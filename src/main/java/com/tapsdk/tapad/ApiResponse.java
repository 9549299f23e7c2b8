package com.tapsdk.tapad;

/**
 * The answer of the SDK's API server to one request.
 */
public final class ApiResponse {
}
