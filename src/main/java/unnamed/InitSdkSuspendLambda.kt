/*
 * Initializes one SDK source through the manager. On success, while manager.hasInitCallback is
 * false, it sets the shared anySuccess flag and runs the manager's init task on the main thread.
 * Exceptions are logged with the source code instead of being propagated.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 *  成功一次就立马回调
 */
class InitSdkSuspendLambda(
		 private val manager: CoroutineInitManager,
		 private val value: InitAdInfoData,
		private val anySuccess: Ref.BooleanRef) {

	 suspend fun invokeSuspend() {
		 try {
			 val initSdk = manager.initSdkSync(value)
			 if (initSdk && !manager.hasInitCallback) {
				 anySuccess.element = true
				 // 切换到主线程执行 init 回调
				 withContext(Dispatchers.Main) {
					 manager.runCoroutineInitTask()
				 }
			 }
		 } catch (e: Exception) {
			 // A missing sdkSource logs an empty key.
			 AdUtils.logDebug(manager.TAG +
					 " sdk init error key=${value.sdkSource?.code ?: ""}" + ": ${e.message}")
		 }
	 }

}
