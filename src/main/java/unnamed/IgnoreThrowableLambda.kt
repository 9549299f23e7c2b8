/*
 * Throwable handler that discards whatever it receives and does nothing.
 */
package unnamed

object IgnoreThrowableLambda : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // ignore
    }
}
