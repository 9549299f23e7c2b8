/*
 * A Throwable handler with an empty body that discards whatever it receives.
 */
package unnamed

internal val ThrowableIgnoreHandler = fun(_: Throwable) {}
