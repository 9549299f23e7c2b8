/*
 * Helpers that pick the TapTap client package by region, check whether it is installed, read its
 * version code, show toasts on the main thread, check a downloaded apk file, format seconds as
 * dates and read files into memory. The package lookups all go through getTapPkgName, so
 * TapTapKit.regionType and TapTapKit.context must be set before they run.
 */
package com.taptap.sdk.kit.internal.extensions

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.taptap.sdk.initializer.api.model.RegionType
import com.taptap.sdk.kit.internal.TapTapKit
import com.taptap.sdk.kit.internal.utils.TapToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal const val PACKAGE_NAME_GLOBAL = "com.taptap.global"

internal const val PACKAGE_NAME_CN = "com.taptap"

internal const val INVALID_PACKAGE_VERSION_CODE = -1

internal fun getTapPkgName(): String {
    // Any region other than CN, including unrecognized ones, maps to the global package.
    return when (TapTapKit.regionType) {
        RegionType.CN -> {
            PACKAGE_NAME_CN
        }
        else -> {
            PACKAGE_NAME_GLOBAL
        }
    }
}

internal fun getTapVersionCode(): Int {
    // Checking installation first lets a missing package return -1 without relying on the
    // exception path.
    if (!isTapInstalled()) {
        return INVALID_PACKAGE_VERSION_CODE
    }
    // A return inside runCatching exits the function; an exception falls through to INVALID_PACKAGE_VERSION_CODE.
    runCatching {
        return TapTapKit.context.packageManager.getPackageInfo(getTapPkgName(), 0)?.versionCode ?: INVALID_PACKAGE_VERSION_CODE
    }
    return INVALID_PACKAGE_VERSION_CODE
}

internal fun isTapInstalled(): Boolean {
    return runCatching {
        TapTapKit.context.packageManager.getPackageInfo(getTapPkgName(), 0) != null
    }.getOrDefault(false)
}

/**
 * One shared main-thread scope; each toast launches a new job that callers may cancel.
 */
private val mainScope = MainScope()

internal fun showToast(content: String): Job {
    return mainScope.launch {
        TapToast.showToast(content)
    }
}

/**
 * 用于检查下载的Apk文件是否可用
 *
 * @return 0 文件可用（文件存在，文件被PackageManager验证是apk格式）
 * -1 文件不存在
 * -2 文件存在，但是不是apk格式
 */
internal fun checkApkFile(context: Context, file: File?): Int {
    if (file == null || !file.exists()) {// 文件不存在
        return -1
    } else {
        var info: PackageInfo? = null
        var ret = 0
        try {
            info = context.packageManager.getPackageArchiveInfo(
                file.path,
                PackageManager.GET_ACTIVITIES
            )
        } catch (e: Exception) {
            ret = 0
            e.printStackTrace()
            return ret
        }
        // A null archive info means the file exists but the package manager did not read it as an
        // apk, giving -2.
        if (info == null) {
            ret = -2
        }
        return ret
    }
}

/**
 * 获取指定格式的当地时间
 */
internal fun Int.toDateString(pattern: String = "yyyy.MM.dd"): String {
    // The receiver is seconds since the epoch, so 86400 becomes 86400000 ms, one day later,
    // formatted in the default locale and time zone.
    val date = Date(toLong() * 1000)
    return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
}

internal fun File.toByteArray(): ByteArray {
    return this.inputStream().use { fileStream ->
        ByteArrayOutputStream().use { out ->
            fileStream.copyTo(out)
            out.toByteArray()
        }
    }
}
