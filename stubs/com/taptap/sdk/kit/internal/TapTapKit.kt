// Stand-in for the TapTap SDK kit (served by no registry): holds the context and region it was initialised with.
package com.taptap.sdk.kit.internal

import android.content.Context
import com.taptap.sdk.initializer.api.model.RegionType

object TapTapKit {
    lateinit var context: Context
    var regionType: RegionType = RegionType.CN

    val isInitialized: Boolean get() = ::context.isInitialized

    fun init(context: Context, regionType: RegionType) {
        this.context = context.applicationContext
        this.regionType = regionType
    }
}
