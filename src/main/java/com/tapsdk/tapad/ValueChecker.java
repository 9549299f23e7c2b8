package com.tapsdk.tapad;

/**
 * Tells whether a text value is present (neither null nor empty).
 */
public final class ValueChecker {
    public static boolean isPresent(String value) {
        return value != null && !value.isEmpty();
    }
}
