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

    /** The splash's shake-to-open: the ad's interaction allows it. */
    public static boolean isShakeEnabled(InteractionInfo info) {
        return isValid(info) && info.shakeEnabled;
    }

    /** The splash's hot area (its button zone) takes clicks. */
    public static boolean isHotAreaEnabled(InteractionInfo info) {
        return isValid(info) && info.hotAreaEnabled;
    }
}
