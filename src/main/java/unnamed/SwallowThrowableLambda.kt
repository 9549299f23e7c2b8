/*
 * A function object that takes any Throwable and does nothing with it.
 */
package unnamed

object SwallowThrowableLambda : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {

    }
}
