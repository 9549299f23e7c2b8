/*
 * A singleton handler that accepts any Throwable and discards it.
 */
package unnamed

internal object ErrorIgnoringCallback : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
