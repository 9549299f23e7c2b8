/*
 * Runs the CSJ SDK initialisation on the IO dispatcher and reports the outcome through the
 * manager's notify methods.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

 /**
 * 初始化穿山甲SDK的挂起函数
 */
suspend fun CoroutineScope.csjInitCoroutine(manager: CoroutineInitManager) {
    try {
        // 使用IO调度器执行初始化
        val csjResult = withContext(Dispatchers.IO) {
            manager.initCsjSdkCoroutine()
        }
        AdUtils.logDebug(manager.TAG+" csjResult=$csjResult")

        if (csjResult) {
            // 初始化成功
            manager.notifyInitSuccess()

            // 初始化其他SDK
            launch(Dispatchers.IO) {
                // 执行其他SDK初始化逻辑
                InitOtherSdksCoroutine(manager).run()
            }
        } else {
            manager.notifyInitFail("初始化失败")
        }
    } catch (e: Throwable) {
        // Any exception from the IO call is reported as an init failure carrying its message.
        AdUtils.logDebug(manager.TAG+" initWithCsj error: ${e.message}")
        manager.notifyInitFail("初始化异常: ${e.message}")
    }
}
