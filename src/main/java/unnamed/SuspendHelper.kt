package unnamed

abstract class SuspendHelper {
    companion object {
        /**
         * 执行挂起任务，出现异常时返回失败结果
         * @param block 挂起任务
         * @return 任务结果或失败结果
         */
        @JvmStatic
        suspend fun runSuspend(block: suspend () -> PositionResult): Any =
            try {
                // Any Exception, including coroutine CancellationException, becomes
                // PositionFailureResult. An Error still propagates.
                block()
            } catch (e: Exception) {
                PositionFailureResult(e)
            }
    }
}
