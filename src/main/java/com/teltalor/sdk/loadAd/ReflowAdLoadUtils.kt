package com.teltalor.sdk.loadAd

import android.content.Context
import com.teltalor.sdk.datasource.bean.PositionData
import unnamed.AdPositionCallback
import unnamed.BaseAdController
import unnamed.ReflowLoadErrorCallback

/**
 * 回流广告: loads the reflow position (id, ad type) that a position's config names and keeps the
 * loaded ad in mAdPosition; a failure is only logged.
 */
class ReflowAdLoadUtils(context: Context, reflow: PositionData.ReflowData) {
    @JvmField
    var mAdPosition: BaseAdController? = null
    private val mAdLoadUtils = AdLoadUtils(context, reflow.id, reflow.type)

    fun loadAd() {
        mAdLoadUtils.loadAd(AdPositionCallback(this), ReflowLoadErrorCallback)
    }
}
