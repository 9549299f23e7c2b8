/*
 * A Throwable handler that ignores its argument, shared through one INSTANCE.
 */
package unnamed

class ThrowableIgnoringLambda : (Throwable) -> Unit {
    override fun invoke(it: Throwable) = Unit

    companion object {
        @JvmField
        val INSTANCE = ThrowableIgnoringLambda()
    }
}
