// Stand-in for the TapTap compliance (anti-addiction) service (served by no registry): passes the user signed in here.
package com.taptap.sdk.compliance

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.taptap.sdk.login.TapTapLogin

fun interface ComplianceCallback {
    fun onResult(passed: Boolean, message: String)
}

object TapTapCompliance {
    private val handler = Handler(Looper.getMainLooper())

    /** Answers on the main thread after a round trip's time, as a service would; [exit] drops an answer not yet given. */
    fun startup(activity: Activity, userId: String, callback: ComplianceCallback) {
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            val account = TapTapLogin.currentAccount
            if (account != null && (userId == account.openId || userId == account.unionId)) {
                callback.onResult(true, "实名认证已通过")
            } else {
                callback.onResult(false, "用户 $userId 未在本机登录 TapTap")
            }
        }, 300)
    }

    fun exit() {
        handler.removeCallbacksAndMessages(null)
    }
}
