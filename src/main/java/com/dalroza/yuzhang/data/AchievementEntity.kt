/*
 * Holds one achievement's unlock flag, progress and unlock date.
 */
package com.dalroza.yuzhang.data

data class AchievementEntity(
    var achievementId: String = "",
    var isUnlocked: Boolean = false,
    var progress: Float = 0f,
    var unlockedDay: Int = 0,
    var unlockedMonth: Int = 0,
    var unlockedYear: Int = 0
)
