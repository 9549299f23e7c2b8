package com.teltalor.sdk.initsdk

import android.content.Context
import com.baidu.mobads.sdk.api.BDAdConfig
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsInitCallback
import com.kwad.sdk.api.SdkConfig
import com.qq.e.comm.managers.GDTAdSdk
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.bririvan.sdk.common.config.DMConfig
import com.bririvan.sdk.platform.DMAdSdk
import com.jalnotra.open.AdViewPrivacyConfig
import com.jalnotra.open.InitSDKManager
import com.jalnotra.utils.OuterValueTable
import com.selvavio.core.api.InitCallback
import com.selvavio.core.bean.SelvaVioConfig
import com.selvavio.core.bean.StarsAdError
import com.selvavio.sa.api.SAAdSDK
import com.jd.ad.sdk.bl.initsdk.JADYunSdk
import com.jd.ad.sdk.bl.initsdk.JADYunSdkConfig
import com.fl.saas.adx.api.FLConfig
import com.tapsdk.tapad.TapAdConfig
import com.tapsdk.tapad.TapAdManager
import com.tapsdk.tapad.TapAdSdkImpl
import com.welbetia.sdk.api.HXConfig
import com.welbetia.sdk.api.HXSdk
import com.welbetia.sdk.api.listener.HXOnInitListener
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

    /** CSJ, or GroMore (CSJ with mediation) for the csj_media and csj_gromore sources. */
    fun initCSJ(appId: String, callback: (InitAdInfoData) -> Unit) =
        initCSJ(InitAdInfoData(thirdAppId = appId, sdkSource = SdkEnum.TYPE_CSJ_MEDIA), callback)

    fun initCSJ(info: InitAdInfoData, callback: (InitAdInfoData) -> Unit) {
        TTAdSdk.init(context, TTAdConfig.Builder().appId(info.thirdAppId)
            .useMediation(info.sdkSource != SdkEnum.TYPE_CSJ).build())
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                info.isInitSuccess = true
                callback(info)
            }

            override fun fail(code: Int, msg: String?) {
                info.isInitSuccess = false
                info.adError = AdError(code.toString(), msg)
                callback(info)
            }
        })
    }

    fun initGdt(info: InitAdInfoData, callback: (InitAdInfoData) -> Unit) {
        GDTAdSdk.initWithoutStart(context, info.thirdAppId)
        GDTAdSdk.start(object : GDTAdSdk.OnStartListener {
            override fun onStartSuccess() {
                info.isInitSuccess = true
                callback(info)
            }

            override fun onStartFailed(e: Exception?) {
                info.isInitSuccess = false
                info.adError = AdError("", e?.message)
                callback(info)
            }
        })
    }

    fun initKs(info: InitAdInfoData, callback: (InitAdInfoData) -> Unit) {
        KsAdSDK.setPersonalRecommend(config.personalAd)
        KsAdSDK.init(context, SdkConfig.Builder().appId(info.thirdAppId).setInitCallback(object : KsInitCallback {
            override fun onSuccess() {
                info.isInitSuccess = true
                callback(info)
            }

            override fun onFail(code: Int, msg: String?) {
                info.isInitSuccess = false
                info.adError = AdError(code.toString(), msg)
                callback(info)
            }
        }).build())
    }

    fun initBd(info: InitAdInfoData, callback: (InitAdInfoData) -> Unit) {
        MobadsPermissionSettings.setLimitPersonalAds(!config.personalAd)
        BDAdConfig.Builder().setAppsid(info.thirdAppId).setBDAdInitListener(object : BDAdConfig.BDAdInitListener {
            override fun success() {
                info.isInitSuccess = true
                callback(info)
            }

            override fun fail() {
                info.isInitSuccess = false
                info.adError = AdError("", "Baidu init failed")
                callback(info)
            }
        }).build(context).init()
    }

    fun initJd(info: InitAdInfoData, callback: (InitAdInfoData) -> Unit) {
        JADYunSdk.init(context, JADYunSdkConfig.Builder().setAppId(info.thirdAppId).build())
        info.isInitSuccess = JADYunSdk.isInitSuccess()
        if (info.isInitSuccess != true) info.adError = AdError("", "JD init failed")
        callback(info)
    }

    fun initFunLink(info: InitAdInfoData, callback: (InitAdInfoData) -> Unit) {
        info.thirdAppId?.takeIf { it.isNotEmpty() }?.let { FLConfig.getInstance().init(context, it) }
        info.isInitSuccess = FLConfig.getInstance().appId == info.thirdAppId && !info.thirdAppId.isNullOrEmpty()
        if (info.isInitSuccess != true) info.adError = AdError("", "FunLink has no app id")
        callback(info)
    }

    /**
     * Sigmob, TopOn, JuT, Wangmai, Milavex, Meishu and YouT: no file here names their SDKs' init entry (their ads load with the app id of each
     * request), so init checks that the network has an app id.
     */
    fun initAppIdOnly(info: InitAdInfoData, callback: (InitAdInfoData) -> Unit) {
        info.isInitSuccess = !info.thirdAppId.isNullOrEmpty()
        if (info.isInitSuccess != true) info.adError = AdError("", "${info.sdkSource?.code} has no app id")
        callback(info)
    }

    /** HX through its own HXSdk.init; an SDK already started (init runs once a process) counts as success. */
    fun initHX(info: InitAdInfoData, callback: (InitAdInfoData) -> Unit) {
        if (HXSdk.getInstance().isInit) {
            info.isInitSuccess = true
            callback(info)
            return
        }
        HXSdk.getInstance().setOnInitListener(object : HXOnInitListener {
            override fun onSuccess() {
                info.isInitSuccess = true
                callback(info)
            }

            override fun onFail(code: Int, message: String?) {
                info.isInitSuccess = false
                info.adError = AdError(code.toString(), message)
                callback(info)
            }
        }).init(context, HXConfig().apply {
            appId = info.thirdAppId
            limitPersonalAds = !config.personalAd
        })
    }

    fun changePersonalAd(isPersonalAd: Boolean) {
        config.personalAd = isPersonalAd
        if (OuterValueTable.config != null) OuterValueTable.config = privacy(isPersonalAd)
    }

    private fun privacy(isPersonalAd: Boolean): AdViewPrivacyConfig =
        AdViewPrivacyConfig.Builder().personalizedEnable(isPersonalAd).build()

    /** TapAd's own init; it took the config when TapAdManager holds it. */
    fun initTapTap(info: InitAdInfoData, callback: (InitAdInfoData) -> Unit) {
        val tapConfig = TapAdConfig().apply {
            mMediaId = info.thirdAppId?.toLongOrNull() ?: 0L
            mMediaKey = info.thirdAppKey
        }
        TapAdSdkImpl().init(context, tapConfig)
        info.isInitSuccess = TapAdManager.get().tapAdConfig === tapConfig
        if (info.isInitSuccess != true) info.adError = AdError("", "TapAd init failed")
        callback(info)
    }
}
