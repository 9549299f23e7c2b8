package com.dalroza.yuzhang.config

/**
 * 警卫专长系统
 * 每个警卫可以专注于特定方向，提供专属加成
 */
enum class GuardSpecialization(
    val displayName: String,        // 中文名称
    val description: String,        // 描述
    val skillBonus: Float,           // 基础技能加成
    val specialAbility: String       // 特殊能力描述
) {
    // 巡逻专家 - 降低逃跑概率20%
    PERIMETER(
        displayName = "巡逻专家",
        description = "擅长外围巡逻和监控",
        skillBonus = 15f,
        specialAbility = "降低逃跑概率20%"
    ),
    
    // 防暴专家 - 暴动抑制加成25%
    RIOT(
        displayName = "防暴专家",
        description = "擅长处理暴动和冲突",
        skillBonus = 20f,
        specialAbility = "降低暴动概率25%"
    ),
    
    // 调查专家 - 发现违禁品加成30%
    INVESTIGATION(
        displayName = "调查专家",
        description = "擅长发现违禁品和阴谋",
        skillBonus = 12f,
        specialAbility = "发现违禁品概率+30%"
    ),
    
    // 医疗兵 - 囚犯恢复速度加成50%
    MEDICAL(
        displayName = "医疗兵",
        description = "具备基本医疗技能",
        skillBonus = 10f,
        specialAbility = "囚犯恢复速度+50%"
    ),
    
    // 谈判专家 - 事件谈判成功率加成25%
    NEGOTIATION(
        displayName = "谈判专家",
        description = "擅长与囚犯沟通",
        skillBonus = 18f,
        specialAbility = "事件谈判成功率+25%"
    ),
    
    // 训练官 - 新警卫技能成长加成40%
    TRAINING(
        displayName = "训练官",
        description = "擅长培训新员工",
        skillBonus = 15f,
        specialAbility = "新警卫技能成长+40%"
    )
}
