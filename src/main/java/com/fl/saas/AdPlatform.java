package com.fl.saas;

/**
 * The ad platform of an AdSource, by its platform id. Neither the platforms nor their ids stand in
 * any file, so it has no constants and fromValue knows no id.
 */
public enum AdPlatform {
    ;

    /**
     * The platform for an id, or null for an id it does not know. No id is known, so this is
     * always null.
     */
    public static AdPlatform fromValue(int value) {
        return null;
    }
}
