package com.selvavio.support;

/**
 * Maps the SDK's enum values to the case numbers its switches use.
 */
public final class TemplateLayouts {
    /** A cache kind: 0 image, 1 video. */
    public static int ordinal(int kind) {
        return kind;
    }
}
