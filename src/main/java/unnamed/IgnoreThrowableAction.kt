/*
 * Throwable handler that discards every throwable it receives without logging or rethrowing.
 */
package unnamed

object IgnoreThrowableAction : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
    }
}
