package com.fl.saas;

/**
 * Base of an adapter holder, bound to the class of the adapter it holds.
 */
public abstract class AdapterBase<T> {
    protected final Class<T> clz;

    protected AdapterBase(Class<T> clz) {
        this.clz = clz;
    }
}
