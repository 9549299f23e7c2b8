package com.fl.saas;

/**
 * Where a floating ad sits. AdSource reads FLOAT_TOP_RIGHT as its default; the int codes of the
 * positions stand in no file, so fromValue knows none of them.
 */
public enum FloatPosition {
    FLOAT_TOP_RIGHT;

    /**
     * The position for a code, or null for a code it does not know (AdSource then gives its
     * default). No code is known, so this is always null.
     */
    public static FloatPosition fromValue(int value) {
        return null;
    }
}
