/*
 * A Throwable handler that drops every error it is given.
 */
package unnamed

val IgnoreErrorCallback = object : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // ignore error
    }
}
