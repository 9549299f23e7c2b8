package com.tapsdk.tapad;

/**
 * Checks and cleans identifier texts that a device SDK hands back.
 */
public final class TextSanitizer {

    /** An OAID is valid when it holds something other than zeros and dashes (all zeros = tracking limited). */
    public static boolean isValidOaid(String oaid) {
        if (oaid == null || oaid.isEmpty()) return false;
        for (int i = 0; i < oaid.length(); i++) {
            char c = oaid.charAt(i);
            if (c != '0' && c != '-') return true;
        }
        return false;
    }

    /** Trims the text and drops control characters. */
    public static String sanitize(String text) {
        if (text == null) return "";
        StringBuilder sb = new StringBuilder();
        for (char c : text.trim().toCharArray()) {
            if (!Character.isISOControl(c)) sb.append(c);
        }
        return sb.toString();
    }
}
