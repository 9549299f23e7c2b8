package com.dalroza.yuzhang.adsdk

import android.app.Activity
import android.content.Context
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.rewardvideo.RewardVideoAd
import com.teltalor.sdk.loadAd.rewardvideo.RewardVideoListener
import com.teltalor.sdk.loadAd.rewardvideo.config.RewardVideoConfig
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Shows the rewarded video of the ad SDK. Between two rewarded ads lies a cooldown, and a day has
 * a quota; both are kept in SharedPreferences and the count starts again on a new local day.
 */
object AdHelper {
    /** The game's rewarded-video position on the ad server. */
    const val REWARD_POSITION_ID = "20001"
    const val COOLDOWN_MS = 30_000L
    const val DAILY_LIMIT = 20

    private const val PREFS = "ad_helper"
    private const val KEY_LAST_REWARD = "last_reward_time"
    private const val KEY_DAY = "count_day"
    private const val KEY_COUNT = "count"

    fun showRewardAd(
        activity: Activity,
        onReward: () -> Unit,
        onFailed: () -> Unit,
        onStartLoading: () -> Unit,
        onStopLoading: () -> Unit,
        onRateLimited: (remainingMillis: Long) -> Unit,
        onLoadFailure: (detail: String?) -> Unit
    ) {
        val prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        val countToday = if (prefs.getString(KEY_DAY, null) == today) prefs.getInt(KEY_COUNT, 0) else 0
        if (countToday >= DAILY_LIMIT) {
            onRateLimited(0L)
            return
        }
        val remaining = COOLDOWN_MS - (System.currentTimeMillis() - prefs.getLong(KEY_LAST_REWARD, 0L))
        if (remaining > 0) {
            onRateLimited(remaining)
            return
        }

        onStartLoading()
        val ad = RewardVideoAd(activity, RewardVideoConfig.Builder().codeId(REWARD_POSITION_ID).build())
        ad.loadAd(object : RewardVideoListener {
            override fun onLoadSuccess() = ad.show(activity)

            override fun onLoadFail(error: AdError?) {
                ad.destroy()
                onLoadFailure(error?.errorMsg)
            }

            override fun onShow() = onStopLoading()

            override fun onClick() {}

            override fun onVideoComplete() {}

            override fun onRewardVerify() {
                prefs.edit()
                    .putLong(KEY_LAST_REWARD, System.currentTimeMillis())
                    .putString(KEY_DAY, today)
                    .putInt(KEY_COUNT, countToday + 1)
                    .apply()
                onReward()
            }

            override fun onShowFail(error: String) {
                ad.destroy()
                onFailed()
            }

            override fun onAdClose() {
                ad.destroy()
                onStopLoading()
            }
        })
    }
}
