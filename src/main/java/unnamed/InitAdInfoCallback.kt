/*
 * Receives one network's init result and adds it to the manager's appThirdEndData. It logs either
 * success or the error code and message, then resumes the waiting coroutine with the success flag,
 * treating null as false.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import kotlinx.coroutines.CancellableContinuation

/**
 *
 *   设置CallBack
 */
class InitAdInfoCallback(private val manager: CoroutineInitManager,
							private val continuation: CancellableContinuation<Boolean>) : (InitAdInfoData)->Unit{
	override fun invoke(info: InitAdInfoData) {
		manager.appThirdEndData.add(info)
		val logBuilder = InitLogBuilder.createLogBuilder(manager, "initFanWei___")

		LogUtil2.appendAndLog(
				logBuilder,
				if (info.isInitSuccess == true) {
					"onSuccess"
				} else {
					"code=${info.adError?.errorCode}" +
							"msg=${info.adError?.errorMsg}"
				}
		)

		//info.isInitSuccess ?: false：如果info.isInitSuccess为非null值，则使用该值的值；
		// 否则，返回false
		//确保 isActive 为 true 时，continuation 才被调用。
		if (continuation.isActive) {
			// Skipped once the continuation is already resumed or cancelled, so a repeated result
			// does not throw.
			continuation.resume(info.isInitSuccess ?: false, onCancellation = IgnoreErrorCallback)
		}
	}
}
