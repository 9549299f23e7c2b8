/*
 * No-op (Throwable) -> Unit singleton, identical in behaviour to IgnoreErrorLambdaA.
 */
package unnamed

// 忽略传入的异常
object IgnoreErrorLambdaB : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
    }
}
