/*
 * A singleton (Throwable) -> Unit handler whose invoke ignores the Throwable it receives.
 */
package unnamed

object ThrowableNoOpHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // 没有任何事情
    }
}
