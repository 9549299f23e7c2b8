/*
 * Holds one inmate's full simulation state as a single mutable record with defaults for every
 * field. Needs, attributes and sentence progress are plain numbers. Skills, relationships and
 * traits are kept as text. An extension function exposes the working flag through function-call
 * syntax.
 */
package com.dalroza.yuzhang.data

/**
 * Every property has a default, so a no-argument instance is possible. Because all properties are
 * constructor vars, the generated equals and hashCode cover every field. Changing any field on an
 * instance stored in a hash-based collection therefore changes its hash. The defaults of -1 for
 * cellId and gangId are the unassigned values. skills and relationshipIds start as the text "{}"
 * and "[]".
 */
data class InmateEntity(
    var id: Int = 0,
    var name: String = "",
    var type: String = "MODERATE",
    var personality: String = "NORMAL",
    var age: Int = 25,
    var morale: Float = 60f,
    var health: Float = 100f,
    var behavior: Float = 70f,
    var education: Float = 0f,
    var workSkill: Float = 0f,
    var foodNeed: Float = 50f,
    var hygieneNeed: Float = 50f,
    var educationNeed: Float = 30f,
    var workNeed: Float = 40f,
    var entertainmentNeed: Float = 30f,
    var socialNeed: Float = 50f,
    var sentenceYears: Int = 5,
    var daysServed: Int = 0,
    var cellId: Int = -1,
    var isWorking: Boolean = false,
    var workType: String = "",
    var isSick: Boolean = false,
    var isInSolitary: Boolean = false,
    var solitaryDaysLeft: Int = 0,
    var incidents: Int = 0,
    var goodBehaviorDays: Int = 0,
    var warnings: Int = 0,
    var skills: String = "{}",
    var relationshipIds: String = "[]",
    var gangId: Int = -1,
    var gangLoyalty: Float = 0f,
    var riskTag: String = "",
    var storyArc: String = "",
    var storyStage: Int = 0,
    var storyFlag: String = "",
    var storyOutcome: String = "",
    var storyChoiceTrail: String = "",
    var visitorName: String = "",
    // 刑期系统相关字段
    var intakeDay: Int = 0,
    var intakeMonth: Int = 0,
    var intakeYear: Int = 0,
    // 犯人背景和状态相关字段
    var violenceTendency: Float = 30f,           // 暴力倾向
    var reformMaturity: Float = 20f,             // 改造成熟度
    var socialAbility: Float = 50f,              // 社交能力
    var mentalState: Float = 60f,                // 心理状态
    var physicalHealth: Float = 80f,             // 身体健康
    var familySupport: Float = 40f,              // 家庭支持
    var backgroundStory: String = "",            // 背景故事
    var reformPotential: Float = 30f,            // 改造潜力
    // 核心属性
    var loyalty: Float = 50f,                    // 忠诚度
    var discipline: Float = 60f,                 // 纪律性
    var mentalHealth: Float = 70f,               // 心理健康
    var reformProgress: Float = 20f,             // 改造进度
    var skillLevel: Int = 0,                     // 技能等级
    var leadership: Float = 0f,                  // 领导力
    // 高级能力
    var supervisionLevel: Int = 1,               // 看管级别
    var socialSkill: Float = 50f,                // 社交力
    var personalityTraits: String = "[]"         // 性格特征（JSON数组）
)

/**
 * The member isWorking is a property, not a function, so a call like inmate.isWorking() resolves
 * to this extension. It returns the same stored flag.
 */
fun InmateEntity.isWorking(): Boolean = isWorking
