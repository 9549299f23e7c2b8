/*
 * On an init failure message, logs it, marks the SDK uninitialised, and notifies its init
 * listener.
 */
package unnamed

import com.teltalor.sdk.initsdk.init.TosinSDK

class InitFailureHandler(private val sdk: TosinSDK): (String)-> Unit {

    override fun invoke(message: String) {
        AdUtils.logDebug(message)
        sdk.isInitSuccess.set(false)
        sdk.mVexaInitListener?.onInitFail(message)
    }
}
