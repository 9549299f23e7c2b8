package unnamed

import android.content.Context
import android.os.Build

/**
 * The host app's version name and code from its package info.
 */
object AppInfoProvider {

    fun getVersionName(context: Context): String? = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    @Suppress("DEPRECATION")
    fun getVersionCode(context: Context): Int = try {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        if (Build.VERSION.SDK_INT >= 28) info.longVersionCode.toInt() else info.versionCode
    } catch (e: Exception) {
        e.printStackTrace()
        0
    }
}
