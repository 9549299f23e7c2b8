package com.teltalor.sdk.initsdk

import android.content.Context
import com.bririvan.sdk.common.config.DMConfig
import com.bririvan.sdk.platform.DMAdSdk
import com.jalnotra.open.AdViewPrivacyConfig
import com.jalnotra.open.InitSDKManager
import com.jalnotra.utils.OuterValueTable
import com.selvavio.core.api.InitCallback
import com.selvavio.core.bean.SelvaVioConfig
import com.selvavio.core.bean.StarsAdError
import com.selvavio.sa.api.SAAdSDK
import com.teltalor.sdk.initsdk.init.TosinInitConfig
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.InitAdInfoData

/**
 * Calls each network SDK's own init and reports the outcome through the given callback. One
 * method per network that is in the build.
 */
class InitUtils(private val context: Context, private val config: TosinInitConfig) {

    fun initAdView(info: InitAdInfoData, callback: (InitAdInfoData) -> Unit) {
        InitSDKManager.getInstance().init(context, privacy(config.personalAd), object : InitSDKManager.InitCallback {
            override fun success() {
                info.isInitSuccess = true
                callback(info)
            }

            override fun fail() {
                info.isInitSuccess = false
                info.adError = AdError("", "AdView init failed")
                callback(info)
            }
        })
    }

    fun initZc(info: InitAdInfoData, callback: (InitAdInfoData) -> Unit) {
        val zcConfig = SelvaVioConfig(info.thirdAppId?.toLongOrNull() ?: 0L, info.thirdAppKey, SelvaVioConfig.PrivacyConfig())
        SAAdSDK.init(context, zcConfig, object : InitCallback {
            override fun onSuccess() {
                info.isInitSuccess = true
                callback(info)
            }

            override fun onFail(error: StarsAdError) {
                info.isInitSuccess = false
                info.adError = AdError(error.code, error.msg)
                callback(info)
            }
        })
    }

    fun initDM(info: InitAdInfoData, callback: (InitAdInfoData) -> Unit) {
        DMAdSdk.getInstance().init(context, DMConfig())
        info.isInitSuccess = DMAdSdk.getInstance().isInitSuccess
        if (info.isInitSuccess != true) info.adError = AdError("", "DM init failed")
        callback(info)
    }

    fun changePersonalAd(isPersonalAd: Boolean) {
        config.personalAd = isPersonalAd
        if (OuterValueTable.config != null) OuterValueTable.config = privacy(isPersonalAd)
    }

    private fun privacy(isPersonalAd: Boolean): AdViewPrivacyConfig =
        AdViewPrivacyConfig.Builder().personalizedEnable(isPersonalAd).build()
}
