package unnamed

/**
 * Discards any Throwable passed in; the failure leaves no trace or rethrow.
 */
object IgnoreThrowableCallback : kotlin.jvm.functions.Function1<Throwable, kotlin.Unit> {
    override fun invoke(it: Throwable) {
        return
    }
}
