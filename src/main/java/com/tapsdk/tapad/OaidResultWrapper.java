package com.tapsdk.tapad;

/**
 * A result paired with its second part: an OAID request's outcome with the OAID it got ("" when none), or an
 * attempt's outcome with its cause.
 */
public final class OaidResultWrapper<V, E> {
    public final V value;
    public final E error;

    public OaidResultWrapper(V value, E error) {
        this.value = value;
        this.error = error;
    }
}
