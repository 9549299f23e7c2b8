package com.dalroza.yuzhang.ui.login

import android.app.Activity
import com.taptap.sdk.compliance.TapTapCompliance
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The compliance (real-name / anti-addiction) check of the signed-in user.
 */
object ComplianceManager {
    /** The check's answer: `null` while it runs or before it starts. */
    data class Result(val passed: Boolean, val message: String)

    private val _result = MutableStateFlow<Result?>(null)
    val result: StateFlow<Result?> = _result

    fun startup(activity: Activity, userId: String) {
        _result.value = null
        TapTapCompliance.startup(activity, userId) { passed, message ->
            _result.value = Result(passed, message)
        }
    }

    fun exit() {
        TapTapCompliance.exit()
        _result.value = null
    }
}
