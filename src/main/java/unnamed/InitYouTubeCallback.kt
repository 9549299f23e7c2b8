package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import kotlinx.coroutines.CancellableContinuation

/**
 * CoroutineInitManager 的 initYouT 初始化回调：
 * - 将 [InitAdInfoData] 加入 appThirdEndData 列表
 * - 构建并输出日志
 * - 若 continuation 仍处于活动状态，以是否初始化成功恢复它
 */
class InitYouTubeCallback internal constructor(
    private val manager: CoroutineInitManager,
    private val continuation: CancellableContinuation<Boolean>
) : Function1<InitAdInfoData, Unit> {

    /**
     * The result is added to the list whether initialization succeeded or not.
     */
    override fun invoke(info: InitAdInfoData) {
        // 将 InitAdInfoData 加入 appThirdEndData 列表
        manager.appThirdEndData.add(info)

        // 构建日志并输出
        InitLogBuilder
            .createLogBuilder(manager, "initYouT___")
            .let { builder ->
                if (info.isInitSuccess == true) {
                    LogUtil2.appendAndLog(builder, "onSuccess")
                } else {
                    LogUtil2.appendAndLog(builder, "code=${info.adError?.errorCode}msg=${info.adError?.errorMsg}")
                }
            }

        // 对 CancellableContinuation<Boolean> 执行 resume()
        if (continuation.isActive) {
            // Resume only while active, because a cancelled or already resumed continuation must
            // not be resumed again. A null success flag counts as failure.
            continuation.resume(info.isInitSuccess == true) { _ -> }
        }
    }
}
