package com.dalroza.yuzhang.adsdk

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The user's answer to the privacy policy, kept in the app's preferences.
 */
class PrivacyPolicyManager(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    private val accepted = flow { emit(prefs.getBoolean(KEY_ACCEPTED, false)) }

    fun isPrivacyAccepted(): Flow<Boolean> = accepted

    fun setPrivacyAccepted(accepted: Boolean) {
        prefs.edit().putBoolean(KEY_ACCEPTED, accepted).apply()
    }

    private companion object {
        const val PREFS = "privacy_policy"
        const val KEY_ACCEPTED = "privacy_accepted"
    }
}
