/*
 * Loads ad position data either by decrypting and parsing a cached JSON string stored per position
 * ID, or by launching a coroutine that fetches it from the server with the device ID, and hands
 * the result to the caller's success or failure callback. init stores the app ID, app version and
 * SDK version in this singleton and launches device registration. submitRequest later stamps those
 * values onto every behavior report, so init should run first or reports carry empty strings.
 * submitRequest also keeps shared state that measures the time between consecutive submissions.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.teltalor.sdk.datasource.bean.AddRequestAdBody
import com.teltalor.sdk.datasource.bean.InitDeviceBody
import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.utils.AesCbcEncryptor
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Ad loading view model.
 */
object AdLoadViewModel : ViewModel() {

    /**
     * Set by init and copied into each submitted body; they stay empty until init runs.
     */
    private var mAppId = ""
    private var mAppVersion = ""
    private var mSdkVersion = ""
    /**
     * Timestamp of the previous submission or type-1 behavior; it starts at the time the object is
     * initialized, so the first report measures from then.
     */
    private var requestTimeConsuming = System.currentTimeMillis()

    /**
     * Load position data from the local cache or the server.
     */
    fun loadAd(
        isLoadCache: Boolean,
        context: Context,
        positionId: String,
        loadSuccess: (PositionData) -> Unit,
        loadFail: (String) -> Unit
    ){
        if(isLoadCache){
            try {
                // The cache key is "posin_data_" plus the position ID; a missing value makes the
                // non-null assertion throw, and the catch turns that into loadFail with the
                // exception message.
                val localPositionData = LocalAdDataStore.getInstance(context).getString("posin_data_$positionId")
                AdUtils.logError("loadAd___本地缓存___${AesCbcEncryptor.getInstance().decrypt(localPositionData!!)}")
                // A null parse result also throws and ends in loadFail rather than loadSuccess.
                val localPositionDataBean = Gson().fromJson(AesCbcEncryptor.getInstance().decrypt(localPositionData),
                    PositionData::class.java)!!
                loadSuccess(localPositionDataBean)
            }catch (e : Exception){
                AdUtils.logDebug("loadAd___本地缓存___${e.message}")
                loadFail(e.message.toString())
            }
        }else{
            var deviceId = DeviceInfoManager.getInstance().getDeviceId(context)
            viewModelScope.launch {
                unnamed.loadPositionData(context, positionId,loadSuccess, loadFail, deviceId)
            }
        }
    }

    /**
     * Initialize device information.
     */
    fun init(
        context: Context,
        appId: String,
        appVersion: String,
        sdkVersion: String
    ) {
        mAppId = appId
        mAppVersion = appVersion
        mSdkVersion = sdkVersion
        val deviceId = DeviceInfoManager.getInstance().getDeviceId(context)
        var initDeviceBody = InitDeviceBody(deviceId,appId,appVersion,sdkVersion)

        viewModelScope.launch {
            unnamed.InitDeviceCoroutine(initDeviceBody)
        }
    }

    /**
     * Submit ad behavior data.
     */
    fun submitRequest(
        context: Context,
        addRequestAdBody: AddRequestAdBody
    ){
        addRequestAdBody?.imei = DeviceInfoManager.getInstance().getDeviceId(context)
        addRequestAdBody?.appId = mAppId
        addRequestAdBody?.appVersion = mAppVersion
        addRequestAdBody?.sdkVersion = mSdkVersion

        // Behavior type 1 resets the timer, so its own elapsed time comes out near zero and its
        // requestTime is empty; other types get the current time formatted in the CHINA locale.
        if(addRequestAdBody?.requestBehaviorType == 1){
            requestTimeConsuming = System.currentTimeMillis()
        }
        val time : String = if(addRequestAdBody?.requestBehaviorType == 1){
            ""
        }else{
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.CHINA).format(
                Date(
                    System.currentTimeMillis()
                )
            )
        }
        addRequestAdBody?.requestTime = time

        var timeConsuming = 0L
        // For example, if the previous mark was 1000 ms and now is 1500 ms, the body reports "500"
        // and the mark moves to 1500 for the next call.
        if(requestTimeConsuming != 0L) {
            timeConsuming = System.currentTimeMillis() - requestTimeConsuming
            requestTimeConsuming = System.currentTimeMillis()
        }
        addRequestAdBody?.requestTimeConsuming = timeConsuming.toString()

        viewModelScope.launch {
            unnamed.SubmitAdBodyCoroutine(addRequestAdBody!!).submit(this)
        }
    }
}
