package com.dalroza.yuzhang

import android.content.Context
import com.taptap.sdk.initializer.api.model.RegionType
import com.taptap.sdk.kit.internal.TapTapKit

/**
 * Initialises the TapTap login and compliance SDK once; later calls return at once.
 */
object TapSdkInitializer {
    @Volatile
    private var initialized = false

    @Synchronized
    fun ensureInitialized(context: Context) {
        if (initialized) return
        TapTapKit.init(context, RegionType.CN)
        initialized = true
    }
}
