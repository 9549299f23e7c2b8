/*
 * Function object that returns an achievement definition's name as a character sequence.
 */
package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.config.AchievementDef

private object AchievementNameSelector : (AchievementDef) -> CharSequence {
    override fun invoke(it: AchievementDef): CharSequence = it.name
}
