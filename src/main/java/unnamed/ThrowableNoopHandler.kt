/*
 * Accepts a Throwable and does nothing with it, so errors passed here are dropped.
 */
package unnamed

internal val ThrowableNoopHandler = fun(throwable: Throwable) {
}
