/*
 * Builds, caches and returns one device-identity record, backed by a JSON copy stored under the
 * "DeviceInfo" key in LocalAdDataStore. getOrCreateDeviceInfo fills a new record from Build
 * values, and from either system IDs or configured substitutes depending on the SDK controller's
 * flags, then saves it. getDeviceId reuses that record to pick a single identifier string.
 * loadOaid starts asynchronous OAID lookups that can finish after the record was returned and
 * saved, so the deviceInfo field is shared state that callbacks change later.
 */
package unnamed

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.bun.miitmdid.core.MdidSdkHelper
import com.github.gzuliyujiang.oaid.DeviceID
import com.github.gzuliyujiang.oaid.IGetter
import com.google.gson.Gson
import com.teltalor.sdk.datasource.bean.DeviceInfo
import com.teltalor.sdk.initsdk.init.CustomController
import com.teltalor.sdk.initsdk.init.TosinSDK
import java.util.UUID

private fun TosinSDK.Companion.getInstance() = TosinSDK.instance
private val CustomController.imei get() = getImei()
private val CustomController.androidId get() = getAndroidId()
private val CustomController.oaId get() = getOaId()

class DeviceInfoManager private constructor() {

    companion object {
        private val instance = DeviceInfoManager()
        private const val REQUEST_PERMISSION = 1001 // 权限检查常量
        fun getInstance(): DeviceInfoManager = instance
        /**
         * JvmStatic exposes this as a static method to Java callers; it returns null until one of
         * the loading methods has run.
         */
        @JvmStatic
        fun getDeviceInfo(manager: DeviceInfoManager) = manager.deviceInfo
    }

    private var mContext: Context? = null

    // 通过MSA SDK和DeviceID获取oaid
    fun loadOaid(context: Context) {
        // Each provider's failures, including Errors caught as Throwable, are handled separately,
        // so an MSA failure still lets the DeviceID lookup below run.
        try {
            MdidSdkHelper.InitSdk(
                context,
                true,
                OaidIdentifierListener(this, context)
            )
        } catch (e: Exception) {
            AdUtils.logDebug("getOAID___error==${e.message}")
            e.printStackTrace()
        } catch (e: Throwable) {
            AdUtils.logDebug("getOAID___error==${e.message}")
            e.printStackTrace()
        }

        try {
            DeviceID.getOAID(
                context,
                object : IGetter {
                    override fun onOAIDGetComplete(result: String?) {
                        AdUtils.logDebug("DeviceID getOAID___oaid=${result}")
                        // Null or empty results are ignored; a real OAID goes into the shared
                        // record and the whole record is saved again, overwriting the copy stored
                        // earlier without it.
                        if (!result.isNullOrEmpty()) {
                            deviceInfo?.oaId = result
                            LocalAdDataStore.getInstance(context)
                                .putString("DeviceInfo", Gson().toJson(deviceInfo))
                                .apply()
                        }
                    }

                    override fun onOAIDGetError(error: Exception?) {
                        AdUtils.logDebug("DeviceID getOAID___error==${error?.message}")

                    }
                })
        } catch (e: Exception) {
            AdUtils.logDebug("getOAID___error==${e.message}")
            e.printStackTrace()
        } catch (e: Throwable) {
            AdUtils.logDebug("getOAID___error==${e.message}")
            e.printStackTrace()
        }
    }

    // Shared by getOrCreateDeviceInfo, getDeviceId and the DeviceID callback; the callback writes
    // into whichever object this field holds when it fires.
    private var deviceInfo: DeviceInfo? = null


    //获取缓存中的设备信息，没有则生成
    fun getOrCreateDeviceInfo(context: Context): DeviceInfo? {
        mContext = context;
        // A missing key and an empty stored string are treated alike: both build a fresh record.
        var deviceInfoAny =
            LocalAdDataStore.getInstance(context).getString("DeviceInfo")?:""
        if(deviceInfoAny.isEmpty()){
            deviceInfo = DeviceInfo()
            this.deviceInfo?.deviceBrand = Build.BRAND;
            this.deviceInfo?.deviceModel = Build.MODEL;
            this.deviceInfo?.systemVersion = Build.VERSION.RELEASE;
            this.deviceInfo?.apiVersion = Build.VERSION.SDK_INT;
            //获取IMEI或androidId
            if (Build.VERSION.SDK_INT < 29 && context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                //Android系统中，出于用户隐私安全保护，Android 10开启了应用对设备信息访问权限级别的限制，所以部分读取设备信息的方法需要向用户申请权限。
                //通过用户的允许的权限获取通过这种方式获取IMEI地址
                if (TosinSDK.getInstance().mConfig?.customController?.canUsePhoneState() == true) {
                    //如果可以获取，正常流程
                    AdUtils.logDebug("IMEI=" + readImei(context))
                    this.deviceInfo?.imei = readImei(context)
                } else {
                    //采用配置的
                    AdUtils.logDebug("IMEI=config=" + (TosinSDK.getInstance().mConfig?.customController?.imei ?: ""))
                    this.deviceInfo?.imei  = TosinSDK.getInstance().mConfig?.customController?.imei?:""
                }
            } else {
                // A null flag counts as not allowed, but the configured ID is used only when
                // non-empty; e.g. flag null with an empty configured ID still reads the system
                // Android ID.
                val canUseAndroidId =
                    TosinSDK.getInstance().mConfig?.customController?.canUseAndroidId()
                // 不允许读取系统androidId且配置了androidId时采用配置的，否则读取系统的
                if (canUseAndroidId != true &&
                    (TosinSDK.getInstance().mConfig?.customController?.androidId ?: "").isNotEmpty()
                ) {
                    AdUtils.logDebug("AndroidId=config${TosinSDK.getInstance().mConfig?.customController?.androidId ?: ""}")
                    this.deviceInfo?.androidId = TosinSDK.getInstance().mConfig?.customController?.androidId ?: ""
                } else {
                    AdUtils.logDebug("AndroidId=${getAndroidId(context)}")
                    this.deviceInfo?.androidId = getAndroidId(context)
                }

            }

            val canUseOaid = TosinSDK.getInstance().mConfig?.customController?.canUseOaid()
            // loadOaid runs unless the flag is not true and a non-empty OAID is configured; only
            // then is the configured value stored with no lookup.
            if (canUseOaid == true) {
                AdUtils.logDebug("获取系统oaid")
                loadOaid(context)
            }else{
                val oaId = TosinSDK.getInstance().mConfig?.customController?.oaId ?: ""
                if (oaId.isNotEmpty()) {
                    AdUtils.logDebug("oaid=config=" + readImei(context!!))
                    this.deviceInfo?.oaId = TosinSDK.getInstance().mConfig?.customController?.oaId?: ""
                }else{
                    AdUtils.logDebug("获取系统oaid")
                    loadOaid(context)
                }
            }
            // Saved at once, before any asynchronous OAID result arrives; the DeviceID callback
            // saves again once it has a value.
            this.deviceInfo?.apply {
                LocalAdDataStore.getInstance(context)
                    .putString("DeviceInfo", Gson().toJson(this)).apply()
            }
        }else{
            // The check below is true when the record or its OAID is null or the OAID is empty, so
            // a cached record without an OAID retries the lookup on every call.
            deviceInfo = Gson().fromJson(deviceInfoAny, DeviceInfo::class.java)
            if (deviceInfo?.oaId?.isEmpty() != false) {
                loadOaid(context)
            }
        }

        return deviceInfo
    }


    //获取androidId
    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String {
        try {
            // A null result trips !!, and that exception is caught, so callers get an empty string
            // rather than null.
            return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)!!
        } catch (e: java.lang.Exception) {
            return ""
        }
    }

    //获取设备标识，依次取androidId、IMEI、oaid，都没有则使用随机UUID
    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String {
        mContext = context
        try {
            var deviceInfoAny =
                LocalAdDataStore.getInstance(context).getString("DeviceInfo")?:""
            if(deviceInfoAny.isEmpty()){
                deviceInfo = getOrCreateDeviceInfo(context)
            }else{
                deviceInfo =  Gson().fromJson(deviceInfoAny, DeviceInfo::class.java)
                if (deviceInfo?.oaId?.isEmpty() != false) {
                    loadOaid(context)
                }
            }
            // Priority is Android ID, then IMEI, then OAID; an OAID still being fetched is not
            // waited for.
            if (!deviceInfo?.androidId.isNullOrEmpty()) {
                return deviceInfo?.androidId ?: ""
            }
            if (!deviceInfo?.imei.isNullOrEmpty()) {
                return deviceInfo?.imei ?: ""
            }
            if (!deviceInfo?.oaId.isNullOrEmpty()) {
                return deviceInfo?.oaId ?: ""
            }
        } catch (e: Exception) {
            AdUtils.logDebug("getHttpDevice error=" + e.message);
            // If reading or parsing the record throws, system Android ID and IMEI are read
            // directly, bypassing the cache and controller flags.
            val androidid = getAndroidId(context);
            if (!androidid.isNullOrEmpty()) {
                return getAndroidId(context);
            } else {
                var imei = readImei(context);
                if (!imei.isNullOrEmpty()) {
                    AdUtils.logDebug("IMEI=" + getAndroidId(context));
                    return readImei(context);
                } else {
                    val uuid = UUID.randomUUID().toString().replace("-", "")
                    AdUtils.logDebug("UUID=$uuid")
                    return uuid
                }
            }
        }
        // Reached when every stored ID is empty; the 32-character UUID is not saved, so each such
        // call returns a different value.
        val uuid = UUID.randomUUID().toString().replace("-", "")
        AdUtils.logDebug("UUID=$uuid")
        return uuid
    }

    fun readImei(context: Context): String {
        try {
            // A missing permission or a null IMEI raises an exception that is caught, giving an
            // empty string.
            val tm = (context.getSystemService("phone") as TelephonyManager)
            return tm.imei!!
        } catch (e: java.lang.Exception) {
            return ""
        }
    }
}
