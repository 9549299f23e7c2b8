/*
 * Converts the display size between pixels and dp and writes tagged Logcat messages that
 * AdDebugConfig flags switch on or off. The size helpers read the context's DisplayMetrics on
 * every call and keep no state. The log helpers wrap each message as ___pid___message___ so that
 * lines from different processes can be told apart.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.os.Process
import android.util.DisplayMetrics
import android.util.Log
import com.teltalor.sdk.loadAd.model.LoadAd

object AdUtils {

    const val TAG = "Demo_Ad"

    /**
     * 获取屏幕高度(dp)
     */
    fun getScreenHeightDp(context: Context): Float {
        val resources: Resources = context.resources
        val displayMetrics: DisplayMetrics =
            context.resources.displayMetrics
        var density = displayMetrics.density
        // A zero or negative density is replaced by 1, so the division returns the raw pixel count
        // instead of Infinity or a negative height.
        if (density <= 0) {
            density = 1F
        }
        // The 0.5 is added but the result stays a Float, so 2400 px at density 3.0 gives 2400 / 3
        // + 0.5 = 800.5.
        return resources.displayMetrics.heightPixels / density + 0.5f
    }

    /**
     * 获取屏幕宽度(像素)
     */
    fun getScreenWidthPixels(context: Context): Int {
        val displayMetrics: DisplayMetrics =
            context.resources.displayMetrics
        return displayMetrics.widthPixels
    }

    fun getScreenWidthDp(context: Context): Float {
        val resources: Resources = context.resources
        val displayMetrics: DisplayMetrics =
            context.resources.displayMetrics
        var density = displayMetrics.density
        if (density <= 0) {
            density = 1F
        }
        // Same formula as the height: 1080 px at density 2.75 gives about 392.7 + 0.5 = 393.2.
        return resources.displayMetrics.widthPixels / density + 0.5f
    }

    fun logError(logMsg: String) {
        // Error logging is gated by isShowData, not by the isDebug flag that the debug and warn
        // helpers use.
        if (AdDebugConfig.isShowData()) {
            Log.e(TAG, "___" + Process.myPid() + "___" + logMsg + "___")
        }
    }

    @JvmStatic
    fun logDebug(logMsg: String) {
        if (AdDebugConfig.isDebug()) {
            Log.d(TAG, "___" + Process.myPid() + "___" + logMsg + "___")
        }
    }

    @JvmStatic
    fun logWarn(logMsg: String, loadAd: LoadAd?) {
        if (AdDebugConfig.isDebug()) {
            Log.w(
                TAG,
                "___" + Process.myPid() + "___" + logMsg + "___biddingType=${loadAd?.bindingType},codeId=${loadAd?.codeId}"
            )
        }
    }


}
