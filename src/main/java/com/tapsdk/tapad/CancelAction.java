package com.tapsdk.tapad;

/**
 * Tears a download presenter down: it ends its subscription and drops its listeners, ad and context.
 */
public final class CancelAction extends InteractionAction {
}
