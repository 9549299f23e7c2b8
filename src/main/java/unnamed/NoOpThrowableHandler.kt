/*
 * Throwable handler that ignores every throwable it receives.
 */
package unnamed

internal object NoOpThrowableHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // no-op
    }
}
