/*
 * Bridges `CoroutineInitManager` results back to `TosinSDK`. Either outcome clears the SDK's
 * in-progress flag and forwards to the app's listener. Success also initializes `AdLoadViewModel`
 * and reapplies the stored personal-ad preference.
 */
package com.teltalor.sdk.initsdk.init

import android.content.Context
import unnamed.AdLoadViewModel

class TosinSDKInitListener(private val outer: TosinSDK, private val initContext: Context): InitListener
{
    override fun onInitFail(error: String?)
    {
        outer.isInitSuccess.set( false)
        outer.mVexaInitListener?.onInitFail(error)

    }

    override fun onInitSuccess()
    {
        // Cleared on success too, which allows a later `init` call to run the full load again.
        outer.isInitSuccess.set( false)
        outer.mVexaInitListener?.onInitSuccess()

        outer.mContext?.let { context ->
            AdLoadViewModel.init(
                context,
                outer.mConfig?.appId.toString(),
                outer.mConfig?.appVersionName?:"",
                outer.mConfig?.sdkVersion?:""
            )
        }

        // The preference is read through the context captured at construction, not through
        // `outer.mContext`.
        outer.coroutineInitManager?.setChangePersonalAd(outer.getPersonalAdStatus(initContext))

    }

}
