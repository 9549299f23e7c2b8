package com.selvavio.support;

/**
 * Maps the SDK's enum values to the case numbers its switches use.
 */
public final class TemplateLayouts {
    /** A cache kind: 0 image, 1 video. */
    public static int ordinal(int kind) {
        return kind;
    }

    /**
     * An activity state of ActivityLifecycleDispatcher (1 created ... 6 destroyed) as the lifecycle
     * listeners' case: 1 started, 2 resumed, 3 paused, 4 stopped, 5 destroyed; 0 for created.
     */
    public static int toState(int state) {
        return state - 1;
    }

    /** A template style as the case of the layout switches of the banner and feed views. */
    public static int layoutOf(int templateStyle) {
        return templateStyle;
    }
}
