package com.tapsdk.tapad;

import com.tapsdk.tapad.model.entities.InteractionInfo;

/**
 * Tells whether an ad's interaction is known (type above 0), and so clickable.
 */
public final class InteractionChecker {
    public static boolean isValid(InteractionInfo info) {
        return info != null && info.interactionType > 0;
    }

    public static boolean isClickable(InteractionInfo info) {
        return isValid(info);
    }
}
