/*
 * Lets the host app decide which device data the SDK may use and optionally supply that data
 * itself. No member is abstract, so a subclass overrides only the hooks it needs. Every `can…`
 * flag defaults to true except `canGetInstallPackages`, and every getter returns null or an empty
 * string.
 */
package com.teltalor.sdk.initsdk.init

import android.content.pm.PackageInfo
import android.location.Location

abstract class CustomController
{
    open fun canUsePhoneState(): Boolean
    {
        return true
    }

    open fun getImei(): String?
    {
        return null
    }
    open fun canUseWifiState(): Boolean
    {
        return true
    }
    open fun getMacAddress(): String?
    {
        return null
    }
    // Defaults to an empty string rather than null, unlike `getImei` and `getMacAddress`;
    // `getAndroidId` follows the same pattern.
    open fun getOaId(): String?
    {
        return ""
    }
    open fun canUseOaid(): Boolean
    {
        return true
    }
    open fun getGetInstallPackageInfoList(): List<PackageInfo>?
    {
        return null
    }
    // This is the only permission flag that defaults to false, so installed-package access is
    // opt-in.
    open fun canGetInstallPackages(): Boolean
    {
        return false
    }
    open fun getAndroidId(): String?
    {
        return ""
    }
    open fun canUseAndroidId(): Boolean
    {
        return true
    }
    open fun canUseMacAddress(): Boolean
    {
        return true
    }
    open fun canUseWriteExternal(): Boolean
    {
        return true
    }
    open fun getLocation(): Location?
    {
        return null
    }
    open fun canReadLocation(): Boolean
    {
        return true
    }
    open fun canUsePermissionRecordAudio(): Boolean
    {
        return true
    }
}
