/*
 * A throwable handler whose invoke discards the given throwable and does nothing.
 */
package unnamed

object NoopThrowableHandler : ((Throwable) -> Unit) {
    override fun invoke(throwable: Throwable) {}
}
