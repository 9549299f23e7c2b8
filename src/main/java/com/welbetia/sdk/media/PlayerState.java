package com.welbetia.sdk.media;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A player's state name: idle, preparing, prepared, playing, paused, stopped, complete, error or released.
 */
public final class PlayerState {
    public volatile String current = "idle";

    public String get() {
        return current;
    }

    public void set(String state) {
        current = state;
    }

    /** Documents the state a player method moves to, and the states it is meant to be called in. */
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.METHOD)
    public @interface StateTransition {
        String[] allowOn() default {};

        String to();
    }
}
