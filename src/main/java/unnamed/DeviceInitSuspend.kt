/*
 * Sends the device init body held in the reference to the saved SDK init call under version v1.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.InitDeviceBody
import kotlin.jvm.internal.Ref

suspend fun deviceInitSuspend(body: Ref.ObjectRef<InitDeviceBody>) = ServerConfig.instance.suspendSavedCallSdkInit("v1", body.element)
