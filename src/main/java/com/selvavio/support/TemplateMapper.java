package com.selvavio.support;

/**
 * Maps a slot's configured template style to the style the views render (the same number; 0 means
 * none configured).
 */
public final class TemplateMapper {
    public static int toTemplateStyle(int configuredStyle) {
        return configuredStyle;
    }
}
