package com.dalroza.yuzhang.adsdk

import android.app.Application
import android.util.Log
import com.teltalor.sdk.initsdk.init.InitListener
import com.teltalor.sdk.initsdk.init.TosinInitConfig
import com.teltalor.sdk.initsdk.init.TosinSDK
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Starts the Teltalor ad SDK once per process. A second call while an init runs or after it
 * succeeded does nothing; after a failure the next call tries again.
 */
class TosinAdInitializer private constructor() {

    private val started = AtomicBoolean(false)

    fun init(application: Application) {
        if (!started.compareAndSet(false, true)) return
        val config = TosinInitConfig.Builder()
            .appId(APP_ID)
            .isDebug(false)
            .build()
        TosinSDK.instance.init(application, config, object : InitListener {
            override fun onInitSuccess() {
                Log.i(TAG, "Tosin SDK init success")
            }

            override fun onInitFail(error: String?) {
                Log.w(TAG, "Tosin SDK init failed: $error")
                started.set(false)
            }
        })
    }

    companion object {
        private const val TAG = "TosinAdInitializer"

        /** The game's app id on the ad server. */
        const val APP_ID = 10001L

        @JvmStatic
        val instance: TosinAdInitializer by lazy { TosinAdInitializer() }
    }
}
