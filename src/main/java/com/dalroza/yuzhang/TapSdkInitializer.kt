package com.dalroza.yuzhang

import android.content.Context
import com.taptap.sdk.initializer.api.model.RegionType
import com.taptap.sdk.kit.internal.TapTapKit

/**
 * Initialises the TapTap login and compliance SDK once for the application; later calls return at once.
 */
object TapSdkInitializer {
    @Synchronized
    fun ensureInitialized(context: Context) {
        if (TapTapKit.isInitialized && TapTapKit.context === context.applicationContext) return
        TapTapKit.init(context, RegionType.CN)
    }
}
