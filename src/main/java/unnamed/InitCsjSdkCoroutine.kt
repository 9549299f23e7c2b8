package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager

/**
 * 穿山甲的初始化的   协程
 */
suspend fun CoroutineInitManager.initCsjSdkCoroutine() = initCsjSync()
