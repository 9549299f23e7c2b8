package com.teltalor.sdk.initsdk

import android.content.Context
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.initsdk.init.InitListener
import com.teltalor.sdk.initsdk.init.TosinInitConfig
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.AdUtils
import unnamed.CsjInitCallback
import unnamed.InitBdCallback
import unnamed.InitCsjSyncCoroutine
import unnamed.InitTopOnCallback
import unnamed.KsInitContinuation
import unnamed.SigMobInitResultCallback
import unnamed.csjInitCoroutine
import unnamed.initOtherSdksCoroutine2
import unnamed.InitLogBuilder
import unnamed.InitSdkSuspendLambda
import unnamed.DmInitCallback
import unnamed.BeiZiInitCallback
import unnamed.InitTapTapCallback
import unnamed.InitTianXuanCallback
import unnamed.RuiShiInitResultCallback
import unnamed.JiaTouInitCallback
import unnamed.JdInitCallback
import unnamed.InitResultCallback
import unnamed.InitResultHandler
import unnamed.InitSuccessCallback
import unnamed.ZcInitContinuation
import unnamed.InitSyncCancelAction
import unnamed.delayedInitFallback
import unnamed.runSdkInitFailure
import unnamed.InitJuTCallback
import unnamed.MaiMengInitCallback
import unnamed.InitMilaVexCallback
import unnamed.InitMeiShuCallback
import unnamed.InitYouTubeCallback

/**
 * Initialises every network of the init list at once. The first network that succeeds reports
 * init success; if none has succeeded after 3 s, init fails.
 */
class CoroutineInitManager {
    val TAG = "CoroutineInitManager"
    var appThirdData: List<InitAdInfoData>? = null
    val appThirdEndData: MutableList<InitAdInfoData> = CopyOnWriteArrayList()
    var initUtils: InitUtils? = null
    @Volatile
    var hasInitCallback = false
    private var mListener: InitListener? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun init(context: Context, config: TosinInitConfig, list: List<InitAdInfoData>, listener: InitListener) {
        appThirdData = list
        mListener = listener
        initUtils = InitUtils(context, config)
        // With a CSJ mediation (csj_media) source, CSJ inits first and alone decides the outcome; the others follow.
        if (list.any { it.sdkSource == SdkEnum.TYPE_CSJ_MEDIA }) {
            scope.launch { csjInitCoroutine(this@CoroutineInitManager) }
            return
        }
        val anySuccess = Ref.BooleanRef()
        for (info in list) {
            scope.launch { InitSdkSuspendLambda(this@CoroutineInitManager, info, anySuccess).invokeSuspend() }
        }
        scope.launch { delayedInitFallback(anySuccess) }
    }

    /** Inits one network; true when it reported success. A network not in the build fails. */
    suspend fun initSdkSync(info: InitAdInfoData): Boolean = when (info.sdkSource) {
        SdkEnum.TYPE_AdView -> suspendCancellableCoroutine<Boolean?> { continuation ->
            continuation.invokeOnCancellation(InitSyncCancelAction(this, info))
            initUtils?.initAdView(info, InitSuccessCallback(this, continuation))
        } == true
        SdkEnum.TYPE_ZC -> suspendCancellableCoroutine<Boolean> { continuation ->
            continuation.invokeOnCancellation(InitSyncCancelAction(this, info))
            initUtils?.initZc(info, ZcInitContinuation(this, continuation))
        }
        SdkEnum.TYPE_DM -> suspendCancellableCoroutine<Boolean> { continuation ->
            continuation.invokeOnCancellation(InitSyncCancelAction(this, info))
            initUtils?.initDM(info, DmInitCallback(this, continuation))
        }
        SdkEnum.TYPE_CSJ, SdkEnum.TYPE_CSJ_GroMore -> suspendCancellableCoroutine<Boolean> { continuation ->
            continuation.invokeOnCancellation(InitSyncCancelAction(this, info))
            initUtils?.initCSJ(info, CsjInitCallback(this, continuation))
        }
        SdkEnum.TYPE_GDT -> suspendCancellableCoroutine<Boolean> { continuation ->
            continuation.invokeOnCancellation(InitSyncCancelAction(this, info))
            initUtils?.initGdt(info) {
                appThirdEndData.add(it)
                if (continuation.isActive) continuation.resume(it.isInitSuccess == true) { _ -> }
            }
        }
        SdkEnum.TYPE_KS -> suspendCancellableCoroutine<Boolean> { continuation ->
            continuation.invokeOnCancellation(InitSyncCancelAction(this, info))
            initUtils?.initKs(info, KsInitContinuation(this, continuation))
        }
        SdkEnum.TYPE_BD -> suspendCancellableCoroutine<Boolean> { continuation ->
            continuation.invokeOnCancellation(InitSyncCancelAction(this, info))
            initUtils?.initBd(info, InitBdCallback(this, continuation))
        }
        SdkEnum.TYPE_FunLink -> suspendCancellableCoroutine<Boolean> { continuation ->
            continuation.invokeOnCancellation(InitSyncCancelAction(this, info))
            initUtils?.initFunLink(info, InitResultCallback(this, continuation))
        }
        SdkEnum.TYPE_HX -> suspendCancellableCoroutine<Boolean> { continuation ->
            continuation.invokeOnCancellation(InitSyncCancelAction(this, info))
            initUtils?.initHX(info, InitResultHandler(this, continuation))
        }
        SdkEnum.TYPE_SigMob -> suspendCancellableCoroutine<Boolean> { continuation ->
            continuation.invokeOnCancellation(InitSyncCancelAction(this, info))
            initUtils?.initAppIdOnly(info, SigMobInitResultCallback(this, continuation))
        }
        SdkEnum.TYPE_TopOnSDK -> suspendCancellableCoroutine<Boolean> { continuation ->
            continuation.invokeOnCancellation(InitSyncCancelAction(this, info))
            initUtils?.initAppIdOnly(info, InitTopOnCallback(this, continuation))
        }
        SdkEnum.TYPE_BeiZi -> suspendCancellableCoroutine<Boolean?> { continuation ->
            continuation.invokeOnCancellation(InitSyncCancelAction(this, info))
            initUtils?.initAppIdOnly(info, BeiZiInitCallback(this, continuation))
        } == true
        SdkEnum.TYPE_TianXuanDK -> suspendCancellableCoroutine<Boolean> { continuation ->
            continuation.invokeOnCancellation(InitSyncCancelAction(this, info))
            initUtils?.initAppIdOnly(info, InitTianXuanCallback(this, continuation))
        }
        SdkEnum.TYPE_Vlion -> suspendCancellableCoroutine<Boolean> { continuation ->
            continuation.invokeOnCancellation(InitSyncCancelAction(this, info))
            initUtils?.initAppIdOnly(info, RuiShiInitResultCallback(this, continuation))
        }
        SdkEnum.TYPE_AdVista -> suspendCancellableCoroutine<Boolean> { continuation ->
            continuation.invokeOnCancellation(InitSyncCancelAction(this, info))
            initUtils?.initAppIdOnly(info, JiaTouInitCallback(this, continuation))
        }
        SdkEnum.TYPE_JD -> suspendCancellableCoroutine<Boolean> { continuation ->
            continuation.invokeOnCancellation(InitSyncCancelAction(this, info))
            initUtils?.initJd(info, JdInitCallback(this, continuation))
        }
        SdkEnum.TYPE_JuT -> suspendCancellableCoroutine<Boolean> { continuation ->
            continuation.invokeOnCancellation(InitSyncCancelAction(this, info))
            initUtils?.initAppIdOnly(info, InitJuTCallback(this, continuation))
        }
        SdkEnum.TYPE_MaiMeng -> suspendCancellableCoroutine<Boolean> { continuation ->
            continuation.invokeOnCancellation(InitSyncCancelAction(this, info))
            initUtils?.initAppIdOnly(info, MaiMengInitCallback(this, continuation))
        }
        SdkEnum.TYPE_MilaVex -> suspendCancellableCoroutine<Boolean> { continuation ->
            continuation.invokeOnCancellation(InitSyncCancelAction(this, info))
            initUtils?.initAppIdOnly(info, InitMilaVexCallback(this, continuation))
        }
        SdkEnum.TYPE_MeiShu -> suspendCancellableCoroutine<Boolean> { continuation ->
            continuation.invokeOnCancellation(InitSyncCancelAction(this, info))
            initUtils?.initAppIdOnly(info, InitMeiShuCallback(this, continuation))
        }
        SdkEnum.TYPE_YouT -> suspendCancellableCoroutine<Boolean> { continuation ->
            continuation.invokeOnCancellation(InitSyncCancelAction(this, info))
            initUtils?.initAppIdOnly(info, InitYouTubeCallback(this, continuation))
        }
        SdkEnum.TYPE_TapTap -> suspendCancellableCoroutine<Boolean> { continuation ->
            continuation.invokeOnCancellation(InitSyncCancelAction(this, info))
            initUtils?.initTapTap(info, InitTapTapCallback(this, continuation))
        }
        else -> {
            AdUtils.logDebug("$TAG no init for key=${info.sdkSource?.code}")
            false
        }
    }

    /** The CSJ mediation init of the CSJ-first path; true when it reported success. */
    suspend fun initCsjSync(): Boolean = InitCsjSyncCoroutine(this).run() == true

    /** The CSJ-first path's second step: every other network of the init list, at once. */
    suspend fun initOtherSdksAsync() = coroutineScope {
        appThirdData?.filter { it.sdkSource != SdkEnum.TYPE_CSJ_MEDIA }?.forEach { launch { initOtherSdksCoroutine2(it) } }
    }

    fun notifyInitSuccess() {
        if (hasInitCallback) return
        hasInitCallback = true
        mListener?.onInitSuccess()
    }

    fun notifyInitFail(msg: String) {
        if (hasInitCallback) return
        hasInitCallback = true
        mListener?.onInitFail(msg)
    }

    suspend fun onSdkInitFailure() = runSdkInitFailure()

    fun createLogBuilder(sdkDescription: String): StringBuilder = InitLogBuilder.createLogBuilder(this, sdkDescription)

    /** Copies each network's init outcome onto its entry of the init list. */
    fun changeInitList() {
        appThirdData?.forEach { item ->
            appThirdEndData.lastOrNull { it.sdkSource == item.sdkSource }?.let {
                item.isInitSuccess = it.isInitSuccess
                item.adError = it.adError
            }
        }
    }

    fun setChangePersonalAd(isPersonalAd: Boolean) {
        initUtils?.changePersonalAd(isPersonalAd)
    }
}
