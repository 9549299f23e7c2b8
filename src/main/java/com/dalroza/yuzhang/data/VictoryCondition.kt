/*
 * Lists the game's win conditions, each pairing display text with a predicate over GameState that
 * reports whether that goal is met.
 */
package com.dalroza.yuzhang.data

/**
 * 胜利条件定义
 */
enum class VictoryCondition(
    val displayName: String,
    val description: String,
    val checkFunction: (GameState) -> Boolean
) {
    MODEL_PRISON("模范监狱", "将监狱评级提升至A级或以上，成为区域样板。", { it.prisonRating >= PrisonRating.A }),
    /**
     * Both parts must hold, so a single recorded escape blocks this goal even after 365 quiet
     * days.
     */
    ZERO_ESCAPE("零越狱", "连续365天无越狱事件，展现卓越安全管理。", { it.prison.daysWithoutIncident >= 365 && it.prison.totalPrisonersEscaped == 0 }),
    REFORM_CHAMPION("改造冠军", "改造成功率达到85%以上，成为改造专家。", { it.prison.reformSuccessRate >= 85f }),
    FINANCIAL_TYCOON("财务大亨", "累计盈利达到1,000,000¥，实现财务自由。", { it.prison.totalMoneyEarned >= 1_000_000L }),
    MEDIA_DARLING("媒体宠儿", "公众信任达到90以上，成为媒体正面的焦点。", { it.prison.publicTrust >= 90 }),
    GUARD_MASTER("警卫大师", "培养10名以上高技能警卫（技能>80），建立精锐团队。", { it.guards.count { g -> g.skillLevel >= 80f } >= 10 }),
    /**
     * Counts only chains that are both of type REFORM_STORY and at stage RESOLVED.
     */
    REFORM_STORY_MASTER("改造故事大师", "成功完成5个以上改造故事链，改变囚犯命运。", { it.eventChains.count { c -> c.type == "REFORM_STORY" && c.stage == "RESOLVED" } >= 5 });
}
