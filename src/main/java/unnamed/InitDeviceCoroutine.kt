package unnamed

import com.teltalor.sdk.datasource.bean.InitDeviceBody
import kotlin.jvm.internal.Ref

/**
 * Uploads the device body after init. A failed upload (host unreachable included) is only logged.
 */
suspend fun InitDeviceCoroutine(body: InitDeviceBody) {
    val ref = Ref.ObjectRef<InitDeviceBody>()
    ref.element = body
    AdUtils.logDebug("addInitDeviceData___" + deviceInitSuspend(ref))
}
