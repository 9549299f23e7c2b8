/*
 * Puts a seed string into one of two balance groups and maps each group to its multipliers.
 */
package com.dalroza.yuzhang.config

object BalanceExperiment {
    fun assignGroup(seed: String): String {
        // The same seed always gives the same group. For example, a hash of 1234 gives 34, which
        // is below 50, so the group is A.
        return if (kotlin.math.abs(seed.hashCode()) % 100 < 50) "A" else "B"
    }

    fun tuning(group: String): BalanceTuning {
        // Only the exact string "B" gets the changed values; "A" and any other string get all four
        // multipliers at 1f.
        return if (group == "B") {
            BalanceTuning(
                incomeMultiplier = 1.08f,
                expenseMultiplier = 1.04f,
                eventChanceMultiplier = 1.12f,
                progressionMoneyMultiplier = 0.95f
            )
        } else {
            BalanceTuning(1f, 1f, 1f, 1f)
        }
    }
}
