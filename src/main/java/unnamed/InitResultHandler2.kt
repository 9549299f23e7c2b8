/*
 * Handles the fetched app init data. It clears the SDK's init list and stores the data. Then it
 * either starts per-network initialization or marks init as failed and tells the init listener.
 */
package unnamed

import android.content.Context
import com.teltalor.sdk.datasource.bean.AppInItData
import com.teltalor.sdk.initsdk.init.TosinSDK

class InitResultHandler2(private val sdk: TosinSDK) :
    (AppInItData) -> Unit {

    override fun invoke(appInItData: AppInItData) {
        sdk.initList.clear()
        sdk.mAppInItData = appInItData

        if (appInItData.enable == true&&appInItData.appThirdMap.isNullOrEmpty().not()) {
            // When the SDK holds no context, neither initialization nor the failure callback
            // happens.
            sdk.mContext?.let { context: Context ->
                sdk.doInit(context, appInItData.appThirdMap)
            }
        } else {
            sdk.isInitSuccess.set(false)
            sdk.mVexaInitListener?.onInitFail("初始化失败")
        }

    }
}
