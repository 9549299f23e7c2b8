/*
 * A singleton (Throwable) -> Unit handler that discards every error passed to it.
 */
package unnamed

object ThrowableIgnoringHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // 没有任何事情
    }
}
