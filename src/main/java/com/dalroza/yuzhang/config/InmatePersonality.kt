/*
 * Defines the fixed set of inmate personalities as constant data, each carrying five signed
 * modifiers for behavior, morale, social, fighting and escape, where zero means no effect. The
 * enum holds no logic of its own.
 */
package com.dalroza.yuzhang.config

/**
 * 囚犯性格特质系统 / Inmate personality trait system
 * 性格特征影响行为、士气和社交能力
 */
enum class InmatePersonality(
    val displayName: String,
    val behaviorMod: Float,  // 对行为的影响
    val moraleMod: Float,    // 对士气的影响
    val socialMod: Float,    // 对社交的影响
    val fightMod: Float,     // 对打架概率的影响
    val escapeMod: Float     // 对越狱概率的影响
) {
    NORMAL("普通", 0f, 0f, 0f, 0f, 0f),                          // 普通性格，无影响
    AGGRESSIVE("暴躁", -10f, -5f, -5f, 15f, 5f),                  // 暴躁：容易打架，士气波动大
    CALM("冷静", 10f, 5f, 0f, -10f, -5f),                         // 冷静：行为好，打架少
    CHARISMATIC("有魅力", 5f, 10f, 20f, -5f, 0f),                 // 魅力：社交能力强，影响他人
    INTELLIGENT("聪明", 15f, 5f, 5f, -15f, -10f),                 // 聪明：行为好，不轻易闹事，不越狱
    LAZY("懒惰", -5f, 5f, -10f, 0f, 3f),                          // 懒惰：行为稍差，士气稳定
    /**
     * PARANOID, DEFIANT and VIOLENT_TENDENCY share the highest escapeMod of 10.
     */
    PARANOID("多疑", -15f, -10f, -20f, 5f, 10f),                  // 多疑：行为差，社交差，易越狱
    FRIENDLY("友善", 20f, 15f, 25f, -20f, -8f),                   // 友善：行为好，士气高，社交强，不打架
    REPENTANT("悔改", 25f, 10f, 10f, -25f, -15f),                 // 悔改：行为最好，不打架，不越狱
    COOPERATIVE("配合", 15f, 5f, 15f, -10f, -5f),                 // 配合：行为好，社交强，不打架
    DEFIANT("抗拒", -20f, -15f, -15f, 15f, 10f),                  // 抗拒：行为差，士气低，社交差，易越狱
    MANIPULATIVE("操纵", -5f, 0f, 10f, 5f, 5f),                   // 操纵：行为一般，社交强，可能打架
    /**
     * Across all entries, behaviorMod spans -25 to 25 and fightMod spans -25 to 30, with this
     * entry at the top of the fight range.
     */
    VIOLENT_TENDENCY("暴力倾向", -25f, -20f, -20f, 30f, 10f); // 暴力倾向：行为最差，士气低，社交差，极易打架
}
