package com.welbetia.sdk.l;

import android.graphics.drawable.Drawable;

/**
 * Where a loaded image goes: a(resource) when it is ready, c(placeholder) when the load is cleared.
 */
public abstract class b<T> {
    /** The image library's own target that carries this load, while one does. */
    public Object request;

    public abstract void a(T resource);

    public abstract void c(Drawable placeholder);
}
