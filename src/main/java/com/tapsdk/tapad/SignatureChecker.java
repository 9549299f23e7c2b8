package com.tapsdk.tapad;

import android.content.pm.Signature;

/**
 * Tells whether a package's signing certificates were read (at least one signature is present).
 */
public final class SignatureChecker {
    public static boolean isValid(Signature[] signatures) {
        return signatures != null && signatures.length > 0;
    }
}
