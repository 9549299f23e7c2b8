package com.selvavio.nativeexpress;

/**
 * Only keeps a reference to the owner view.
 */
public final class OwnerHolder {
    public final NativeExpressView owner;

    public OwnerHolder(NativeExpressView owner) {
        this.owner = owner;
    }
}
