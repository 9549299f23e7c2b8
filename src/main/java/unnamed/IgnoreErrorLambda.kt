package unnamed

/**
 * 不用处理的回调错误
 */
object IgnoreErrorLambda : (Throwable) -> Unit {
    /**
     * No-op handler. Passing it discards the Throwable silently.
     */
    override fun invoke(throwable: Throwable) {
        //do nothing
    }
}
