package com.tapsdk.tapad;

/**
 * Compares a presenter's download status code with the code of one state.
 */
public final class StatusMatcher {
    public static boolean matches(int code, int expected) {
        return code == expected;
    }
}
