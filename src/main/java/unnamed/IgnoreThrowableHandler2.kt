/*
 * A singleton function object that takes a Throwable and does nothing with it.
 */
package unnamed

object IgnoreThrowableHandler2 : kotlin.jvm.functions.Function1<Throwable, kotlin.Unit> {
    override fun invoke(it: Throwable) {
        return
    }
}
