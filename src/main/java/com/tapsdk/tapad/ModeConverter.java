/*
 * Maps modes 1 and 2 to themselves; any other value throws NullPointerException.
 */
package com.tapsdk.tapad;

public final class ModeConverter {

    public static int convert(int i) {
        if (i == 1) {
            return 1;
        }
        if (i != 2) {
            throw null;
        }
        return 2;
    }
}
