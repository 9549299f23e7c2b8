package com.selvavio.nativeexpress;

import android.widget.TextView;

import com.selvavio.open.widget.erase.EraseCallback;

/**
 * Pairs the owner with one text view; it declares no methods of its own.
 */
public final class EraseTextHolder implements EraseCallback {
    public final NativeExpressView owner;
    public final TextView textView;

    public EraseTextHolder(NativeExpressView owner, TextView textView) {
        this.owner = owner;
        this.textView = textView;
    }
}
