/*
 * Holds one guard's mutable record of duty state, pay, morale, skill, story progress and traits,
 * with a default for every field so it can be built with no arguments.
 */
package com.dalroza.yuzhang.data

/**
 * Every field is a constructor var, so the generated equals, hashCode and copy cover all of them;
 * personalityTraits holds JSON array text, starting as "[]".
 */
data class GuardEntity(
    var id: Int = 0,
    var name: String = "",
    var type: String = "GUARD",
    var age: Int = 30,
    var morale: Float = 70f,
    var skill: Float = 50f,
    var fatigue: Float = 0f,
    var salary: Long = 200L,
    var experience: Int = 0,
    var assignedArea: String = "main_hall",
    var isOnDuty: Boolean = true,
    var daysEmployed: Int = 0,
    var incidentsHandled: Int = 0,
    var complaints: Int = 0,

    // 职能专精
    var specialization: String = "",  // 标签

    // 故事系统字段
    var storyArc: String = "",
    var storyStage: Int = 0,
    var storyFlag: String = "",
    var storyOutcome: String = "",
    var storyChoiceTrail: String = "",
    var familyName: String = "",
    var trainingDays: Int = 0,

    // 属性系统
    var loyalty: Float = 70f,           // 忠诚
    var skillLevel: Float = 50f,        // 技能
    var leadership: Float = 40f,        // 领导力
    var stressResistance: Float = 60f,  // 抗压力
    var physicalStamina: Float = 70f,   // 体力
    var careerGoal: String = "",        // 职业目标

    // 扩展属性
    var empathy: Float = 50f,           // 共情力
    var professionalism: Float = 60f,   // 职业素养
    var personalityTraits: String = "[]" // 性格特征 JSON 数组
)

/**
 * Inside this body the bare name without parentheses reads the property, not this function.
 */
fun GuardEntity.isOnDuty(): Boolean = isOnDuty
