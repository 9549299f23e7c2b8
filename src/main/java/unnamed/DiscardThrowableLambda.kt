/*
 * A function object that accepts any Throwable and ignores it.
 */
package unnamed

object DiscardThrowableLambda : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        //丢弃Throwable
    }
}
