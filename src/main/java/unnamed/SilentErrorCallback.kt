/*
 * Accepts any Throwable and discards it, so invoking it has no effect.
 */
package unnamed

/**
 * 单例错误回调
 */
internal object SilentErrorCallback : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
