package com.selvavio.core.util;

/**
 * Hook where a debug build replaces the ad server's answer before it is parsed; in this build the
 * answer passes through as it is.
 */
public final class MockUtil {
    public static String getMock(String response) {
        return response;
    }
}
