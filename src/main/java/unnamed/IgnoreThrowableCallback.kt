/*
 * A singleton Throwable handler that discards every throwable it receives.
 */
package unnamed

object IgnoreThrowableCallback : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        return
    }
}
