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
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.AdUtils
import unnamed.InitLogBuilder
import unnamed.InitSdkSuspendLambda
import unnamed.DmInitCallback
import unnamed.InitSuccessCallback
import unnamed.ZcInitContinuation
import unnamed.InitSyncCancelAction
import unnamed.delayedInitFallback
import unnamed.runSdkInitFailure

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
        else -> {
            AdUtils.logDebug("$TAG no init for key=${info.sdkSource?.code}")
            false
        }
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
