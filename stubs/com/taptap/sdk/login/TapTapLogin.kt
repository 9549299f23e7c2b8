// Stand-in for the TapTap sign-in service (served by no registry): signs in the account kept on this machine.
package com.taptap.sdk.login

import android.content.Context
import com.taptap.sdk.kit.internal.TapTapKit
import java.util.UUID

data class TapTapAccount(val openId: String?, val unionId: String?)

interface TapTapLoginCallback {
    fun onSuccess(account: TapTapAccount)
    fun onFail(error: String)
}

object TapTapLogin {
    private const val PREFS = "taptap_login"

    /** The account signed in on this machine; the first sign-in creates it. */
    var currentAccount: TapTapAccount? = null
        private set

    fun login(callback: TapTapLoginCallback) {
        if (!TapTapKit.isInitialized) {
            callback.onFail("TapTap SDK 未初始化")
            return
        }
        val prefs = TapTapKit.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val openId = prefs.getString("open_id", null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString("open_id", it).putString("union_id", UUID.randomUUID().toString()).apply()
        }
        val account = TapTapAccount(openId, prefs.getString("union_id", null))
        currentAccount = account
        callback.onSuccess(account)
    }
}
