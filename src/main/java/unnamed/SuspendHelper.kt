package unnamed

abstract class SuspendHelper {
    companion object {
        /**
         * 执行挂起任务，出现异常时返回失败结果
         * @param block 挂起任务
         * @return 任务结果或失败结果
         */
        @JvmStatic
        suspend fun <T> runSuspend(block: suspend () -> RequestResult<T>): RequestResult<T> =
            try {
                // Any Exception, including coroutine CancellationException, becomes
                // FailureResult. An Error still propagates.
                block()
            } catch (e: Exception) {
                FailureResult(e)
            }
    }
}
