/*
 * Singleton (Throwable) -> Unit handler; invoking it neither logs nor rethrows.
 */
package unnamed

// 忽略传入的异常
object IgnoreErrorLambdaA : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
    }
}
