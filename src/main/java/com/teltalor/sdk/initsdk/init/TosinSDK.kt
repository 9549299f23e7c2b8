/*
 * Singleton entry point that initializes the ad SDK. `init` registers the OAID identifier helper
 * and fills the config's app name and version fields. It then decrypts cached init data if the
 * cache is still valid, or requests it over the network, and hands the result to
 * `InitResultHandler2` or `InitFailureHandler`. `doInit` turns third-party app data into a list of
 * ad platforms and starts a `CoroutineInitManager`, whose outcome reaches the app through
 * `TosinSDKInitListener`. The personal-ad preference is stored in `LocalAdDataStore` and forwarded
 * to the manager once one exists.
 */
package com.teltalor.sdk.initsdk.init

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.viewModelScope
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import com.google.gson.Gson
import com.teltalor.sdk.datasource.bean.AppInItData
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import com.teltalor.sdk.utils.AesCbcEncryptor
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import unnamed.AdLoadViewModel
import unnamed.AdUtils
import unnamed.AppInfoProvider
import unnamed.InitFailureHandler
import unnamed.InitResultHandler2
import unnamed.LocalAdDataStore

class TosinSDK private constructor()
{
    @JvmField
    var mContext: Context? = null

    var mConfig: TosinInitConfig? = null

    @JvmField
    var mVexaInitListener: InitListener? = null

    @JvmField
    var mAppInItData: AppInItData? = null

    /**
     * Despite the name, this is set true when initialization starts and reset to false on failure
     * and also on success (in `TosinSDKInitListener`). It therefore blocks overlapping `init`
     * calls rather than recording success.
     */
    @JvmField
    val isInitSuccess = AtomicBoolean(false)

    /**
     * Rebuilt from scratch on each `doInit` call.
     */
    val initList: MutableList<InitAdInfoData> = ArrayList()

    private val className = TosinSDK::class.java.name
    /**
     * Null until `doInit` creates a manager; personal-ad changes made before that are only
     * persisted.
     */
    internal var coroutineInitManager: CoroutineInitManager? = null

    companion object
    {
        @JvmStatic
        val instance: TosinSDK = TosinSDK()
    }


    // 初始化时
    fun init(context: Context, config: TosinInitConfig, tosinInitListener: InitListener)
    {
        // Registration failures, including Errors, are caught so that initialization continues
        // without the identifier helper.
        try
        {
            DeviceIdentifier.register(context.applicationContext as Application)
        }
        catch (e: Exception)
        {
            e.printStackTrace()
        }
        catch (error: Throwable)
        {
            unnamed.AdUtils.logDebug("getOAID___error==" + error.message)
            error.printStackTrace()
        }
        mContext = context
        mConfig = config
        mVexaInitListener = tosinInitListener
        if (config != null)
        {
            // The app name comes from the label resource. A `labelRes` of 0 (a label that is not a
            // resource) or any lookup exception leaves the name as an empty string.
            synchronized(AppInfoProvider) {
                var appName: String? = null
                try {
                    val packageManager = context.packageManager
                    val packInfo = packageManager.getPackageInfo(context.packageName, 0)
                    val applicationInfo = packInfo.applicationInfo
                    val stringId = applicationInfo?.labelRes ?: 0
                    appName = if (stringId > 0) {
                        context.resources.getString(stringId)
                    } else {
                        null
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

                config.appName = appName ?: ""

            }
            val versionName: String? = AppInfoProvider.getVersionName(context)
            config.appVersionName = versionName ?: ""
            val versionCode: Int = AppInfoProvider.getVersionCode(context)
            config.appVersionCode = versionCode.toString()
            // `getSdkVersion` reads `mContext`, which is assigned above, so this call must stay
            // after that assignment.
            val sdkVersion: String = getSdkVersion()
            config.sdkVersion = sdkVersion

        }

        if (config != null)
        {
            unnamed.AdUtils.logDebug(className + "appName=" + config.appName + ",appVersionName=" + config.appVersionName + ",appVersionCode=" + config.appVersionCode + ",sdkVersion=" + config.sdkVersion)

            val deviceInfo = unnamed.DeviceInfoManager.getInstance().getOrCreateDeviceInfo(context)
            unnamed.AdUtils.logDebug(className + "DeviceInfo=" + Gson().toJson(deviceInfo))
        }


        val json = LocalAdDataStore.getInstance(mContext).getString("init_data")
        // The local cache is used only while it exists and has not expired
        val isGoHttp = json.isNullOrEmpty() || isNotGoHttp(config.appId.toString())

        //防止多次调用init 数据初始化 -结束时置 false
        if (!isInitSuccess.get())
        {
            // The flag is set before any loading starts, so a second `init` call during loading
            // skips the whole load.
            isInitSuccess.set(true)
            if (mContext != null && mConfig != null)
            {
                val appId = mConfig!!.appId

                val loadSuccess = InitResultHandler2(this)

                val loadFail = InitFailureHandler(this)

                // Network loading runs in a coroutine on `AdLoadViewModel`'s scope, so `init`
                // returns before the result arrives.
                if (isGoHttp)
                {
                    // 去请求init接口
                    AdLoadViewModel.viewModelScope.launch {
                        unnamed.loadAppInitData(
                            mContext!!,
                            appId, loadSuccess, loadFail
                        )
                    }
                }
                else
                {
                    //取本地操作
                    val cachedInitData =
                        LocalAdDataStore.getInstance(mContext).getString("init_data")!!

                    // The cached data is decrypted and handed to the same success handler as the
                    // network path. If it cannot be read, the init interface is requested instead.
                    val decryptInitResult = try
                    {
                        // The decrypted JSON is logged, then parsed into `AppInItData`. Any
                        // decryption or parse exception yields null.
                        unnamed.AdUtils.logError("init___本地缓存___" + AesCbcEncryptor.getInstance().decrypt(cachedInitData))
                        Gson().fromJson(AesCbcEncryptor.getInstance().decrypt(cachedInitData), AppInItData::class.java)
                    }
                    catch (e: Exception)
                    {
                        e.printStackTrace()
                        null
                    }

                    if (decryptInitResult != null)
                    {
                        // The cached result goes to the success handler synchronously on the
                        // caller's thread, unlike the network path.
                        loadSuccess.invoke(decryptInitResult)
                    }
                    else
                    {
                        AdLoadViewModel.viewModelScope.launch {
                            unnamed.loadAppInitData(
                                mContext!!,
                                appId, loadSuccess, loadFail
                            )
                        }
                    }

                }
            }
        }
    }

    // Builds the ad platform init list from the third-party app data and starts the init manager
    internal fun doInit(context: Context, thirdAppMap: LinkedHashMap<String, AppInItData.ThirdAppData>?)
    {
        // Cleared first so that repeated calls do not accumulate duplicate platforms.
        initList.clear()
        val config = mConfig
        if (config != null)
        {
            try
            {
                if (thirdAppMap != null && thirdAppMap.isNotEmpty())
                {
                    // Iterates in the map's insertion order. For example, `{CSJ: A, GroMore: B}`
                    // yields a single `TYPE_CSJ_MEDIA` entry carrying A's id and key, because the
                    // first CSJ-family key encountered wins.
                    for ((key, value) in thirdAppMap)
                    {
                        if (key != SdkEnum.TYPE_CSJ.code && key != SdkEnum.TYPE_CSJ_GroMore.code)
                        {
                            initList.add(InitAdInfoData(value.thirdAppId, value.thirdAppKey, sdkSource = SdkEnum.get(key)))
                            continue
                        }
                        // CSJ and GroMore share a single CSJ media entry
                        if (initList.none { it.sdkSource?.code == SdkEnum.TYPE_CSJ_MEDIA.code })
                        {
                            initList.add(InitAdInfoData(value.thirdAppId, value.thirdAppKey, sdkSource = SdkEnum.TYPE_CSJ_MEDIA))
                        }
                    }
                    try
                    {
                        // The manager is stored before `init` runs, so `changePersonalAd` can
                        // reach it while initialization is in progress.
                        val manager = CoroutineInitManager()
                        coroutineInitManager = manager
                        mContext?.let {
                            manager.init(it, config, initList, TosinSDKInitListener(this, it))
                        }
                    }
                    catch (e: Exception)
                    {
                        // A failure while starting the manager clears the in-progress flag and
                        // reports the message, or an empty string when there is none.
                        AdUtils.logDebug("initError___" + e.message)
                        isInitSuccess.set(false)
                        mVexaInitListener?.onInitFail(e.message ?: "")
                    }
                    catch (e: Throwable)
                    {
                        AdUtils.logDebug("initError___" + e.message)
                        isInitSuccess.set(false)
                        mVexaInitListener?.onInitFail(e.message ?: "")
                    }
                }
                else
                {
                    // A null or empty map means there is no platform to start, so the failure is
                    // reported with `TYPE_INIT_NO_PLATFORM`.
                    isInitSuccess.set(false)
                    mVexaInitListener?.onInitFail(ErrorCodeEnum.TYPE_INIT_NO_PLATFORM.content)
                }
            }
            catch (e: Exception)
            {
                // Exceptions reaching this catch are only printed: the listener is not notified
                // and the in-progress flag stays set.
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns true when the cache has expired, which makes `init` request the network. The stored
     * timestamp plus `cacheExpire` minutes is compared with now. For example, a stored value of
     * 1,000,000 ms with 30 minutes gives 2,800,000; at 3,000,000 the difference is -200,000, so
     * the result is true.
     */
    fun isNotGoHttp(appId: String): Boolean
    {
        unnamed.AdUtils.logDebug("isGoHttp___id=$appId")

        val cacheExpire = LocalAdDataStore.getInstance(mContext).getCacheExpire()
        unnamed.AdUtils.logDebug("isGoHttp___cacheExpire=${cacheExpire}分钟")

        return LocalAdDataStore.getInstance(mContext)
            .getLong("cace_expire_$appId") + cacheExpire * 60 * 1000L - Date().time <= 0
    }

    /**
     * Reads the `com.teltalor.sdk.versionName` meta-data from the host app's manifest. The result
     * stays "unknown" when `mContext` is unset, the key is missing, or the lookup throws.
     */
    fun getSdkVersion(): String
    {
        var sdkVersion = "unknown"
        try
        {
            val packageName = mContext?.packageName
            val packageManager = mContext?.packageManager

            val applicationInfo =
                if (packageName != null && mContext != null && packageManager != null) packageManager.getApplicationInfo(
                    packageName,
                    PackageManager.GET_META_DATA
                )
                else null

            sdkVersion = applicationInfo?.metaData?.getString("com.teltalor.sdk.versionName") ?: sdkVersion

        }
        catch (e: Exception)
        {
            e.printStackTrace()
        }
        return sdkVersion
    }

    /**
     * The preference is persisted with an asynchronous `apply` and forwarded to the manager only
     * if `doInit` has created one. Otherwise `TosinSDKInitListener` applies the stored value after
     * a successful init.
     */
    fun changePersonalAd(context: Context, isPersonalAd: Boolean)
    {
        LocalAdDataStore.getInstance(context).putPersonalAd(isPersonalAd).apply()
        coroutineInitManager?.setChangePersonalAd(isPersonalAd)
    }

    fun getPersonalAdStatus(context: Context): Boolean
    {
        return LocalAdDataStore.getInstance(context).isPersonalAd()
    }
}
