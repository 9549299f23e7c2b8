/*
 * Same as NoOpThrowableHandler: accepts any throwable and discards it.
 */
package unnamed

internal object NoOpThrowableHandlerAlt : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // no-op
    }
}
