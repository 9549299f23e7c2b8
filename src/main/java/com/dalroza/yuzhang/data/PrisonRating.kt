/*
 * Defines the five prison grades from D up to S. Each grade bundles a display name, a description,
 * the thresholds PrisonRatingSystem checks before promoting into it, and the one-time rewards paid
 * on arrival. Thresholds rise with every grade, so each promotion demands a stricter set than the
 * last.
 */
package com.dalroza.yuzhang.data

// 监狱评级系统
enum class PrisonRating(
    val displayName: String,
    val description: String,
    val requirements: RatingRequirements,
    val rewards: RatingRewards
) {
    /**
     * D is the starting grade: all its requirements are zero and it pays nothing.
     * getRatingProgress skips it because these zeros would be the divisors of its ratios.
     */
    D(
        displayName = "D级 - 接管观察期",
        description = "新任典狱长，监狱运营刚刚起步，需要证明自己的能力。",
        requirements = RatingRequirements(
            reputation = 0,
            publicTrust = 0,
            reformSuccessRate = 0f,
            securityRecord = 0,
            facilityQuality = 0,
            inmateSatisfaction = 0f,
            minDays = 0,
            minInmates = 0
        ),
        rewards = RatingRewards(
            moneyBonus = 0L,
            reputationBonus = 0,
            unlockMessage = "欢迎来到监狱管理岗位。你的挑战开始了。"
        )
    ),
    /**
     * securityRecord is compared with daysWithoutIncident, so C needs 30 incident-free days on top
     * of 90 total days and at least 50 current inmates.
     */
    C(
        displayName = "C级 - 成长期监区",
        description = "监狱运营稳定，开始受到上级关注。",
        requirements = RatingRequirements(
            reputation = 40,
            publicTrust = 30,
            reformSuccessRate = 30f,
            securityRecord = 30,
            facilityQuality = 40,
            inmateSatisfaction = 40f,
            minDays = 90,
            minInmates = 50
        ),
        rewards = RatingRewards(
            moneyBonus = 5000L,
            reputationBonus = 10,
            unlockMessage = "恭喜！你的监狱已晋升为C级监区。政府将提供额外资金支持。"
        )
    ),
    B(
        displayName = "B级 - 稳定运营监区",
        description = "监狱运营成熟，成为区域内的稳定力量。",
        requirements = RatingRequirements(
            reputation = 60,
            publicTrust = 50,
            reformSuccessRate = 50f,
            securityRecord = 60,
            facilityQuality = 60,
            inmateSatisfaction = 60f,
            minDays = 180,
            minInmates = 100
        ),
        rewards = RatingRewards(
            moneyBonus = 15000L,
            reputationBonus = 20,
            unlockMessage = "优秀！你的监狱已晋升为B级监区。现在可以接受更复杂的合同和挑战。"
        )
    ),
    /**
     * minDays of 365 and minInmates of 200 are checked against totalDays and the current inmate
     * count, so losing inmates can drop a prison below this bar again.
     */
    A(
        displayName = "A级 - 区域样板监区",
        description = "监狱运营卓越，成为其他监区的学习榜样。",
        requirements = RatingRequirements(
            reputation = 80,
            publicTrust = 70,
            reformSuccessRate = 70f,
            securityRecord = 80,
            facilityQuality = 80,
            inmateSatisfaction = 75f,
            minDays = 365,
            minInmates = 200
        ),
        rewards = RatingRewards(
            moneyBonus = 50000L,
            reputationBonus = 30,
            unlockMessage = "卓越！你的监狱已晋升为A级监区。你现在是行业内的标杆人物。"
        )
    ),
    /**
     * S is the last grade; getNextRating returns null for it, so once S is reached no further
     * promotion is checked.
     */
    S(
        displayName = "S级 - 典狱长集团",
        description = "传奇典狱长，你的管理哲学将影响整个监狱系统。",
        requirements = RatingRequirements(
            reputation = 95,
            publicTrust = 85,
            reformSuccessRate = 85f,
            securityRecord = 90,
            facilityQuality = 90,
            inmateSatisfaction = 85f,
            minDays = 730,
            minInmates = 300
        ),
        rewards = RatingRewards(
            moneyBonus = 200000L,
            reputationBonus = 50,
            unlockMessage = "传奇！你的监狱已晋升为S级监区。你的名字将永远铭刻在监狱管理史上。"
        )
    )
}
