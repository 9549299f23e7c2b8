/*
 * Defines each building type with its build cost, base capacity, daily upkeep and flat morale,
 * security, education and work bonuses. Per-level capacity, upkeep and upgrade cost are derived
 * from those bases. Callers pass in the level, and nothing here bounds it.
 */
package com.dalroza.yuzhang.config

/**
 * 设施类型定义
 */
enum class FacilityType(
    val displayName: String,
    val description: String,
    val baseCost: Long,            // 建造基础费用
    val baseCapacity: Int,         // 基础容量/作用
    val dailyMaintenance: Long,    // 每日维护费用
    val moraleBonus: Float,        // 士气加成
    val securityBonus: Int,        // 安保加成
    val educationBonus: Float,     // 教育加成
    val workBonus: Float           // 工作加成
) {
    // ==================== 基础设施 ====================
    CELL("牢房", "关押囚犯的基本设施", 5000, 10, 50, 0f, 1, 0f, 0f),
    CANTEEN("食堂", "提供每日餐食，影响食物需求", 8000, 0, 100, 5f, 0, 0f, 0f),
    INFIRMARY("医务室", "治疗生病的囚犯，降低严重医疗风险", 10000, 0, 80, 0f, 0, 0f, 0f),
    
    // ==================== 功能性设施 ====================
    WORKSHOP("劳动车间", "提供高收入工作机会", 12000, 0, 120, 0f, 0, 0f, 15f),
    YARD("放风场", "提供户外活动，影响娱乐需求", 3000, 0, 30, 10f, 0, 0f, 0f),
    LIBRARY("图书馆", "提供阅读材料，影响教育需求", 6000, 0, 40, 5f, 0, 20f, 0f),
    CHAPEL("教堂", "提供精神慰藉，提高士气", 4000, 0, 20, 15f, 0, 0f, 0f),
    /**
     * SOLITARY and CAMERA_TOWER are the two entries with negative morale, and they carry the two
     * largest security bonuses.
     */
    SOLITARY("禁闭室", "关押违规囚犯，降低整体士气但控制行为", 7000, 5, 60, -10f, 2, 0f, 0f),
    
    // ==================== 高级设施 ====================
    CLASSROOM("教室", "提供教育课程，影响教育需求", 5000, 0, 50, 0f, 0, 25f, 0f),
    GUARD_QUARTERS("警卫宿舍", "提高警卫士气和效率", 9000, 0, 70, 0f, 1, 0f, 0f),
    WAREHOUSE("仓库", "存储物资，降低维护成本", 4000, 0, 30, 0f, 0, 0f, 0f),
    OFFICE("行政楼", "提高管理效率，增加声望获取", 15000, 0, 150, 0f, 0, 0f, 0f),
    CAMERA_TOWER("监控塔", "提高安保水平，降低越狱和违禁品概率", 20000, 0, 200, -5f, 5, 0f, 0f),
    RECREATION("娱乐室", "提供娱乐设施，影响娱乐需求", 6000, 0, 60, 12f, 0, 0f, 0f),
    KITCHEN("厨房", "大规模烹饪设施，降低食物成本", 7000, 0, 80, 3f, 0, 0f, 5f);
    
    /**
     * Adds 5 per level, so a level-2 CELL holds 10 + 2*5 = 20, and a type with base 0 gets 5 per
     * level.
     */
    fun getCapacity(level: Int): Int = baseCapacity + level * 5
    /**
     * Adds 20% of the base per level and truncates toward zero, so a level-3 CANTEEN costs 100 *
     * 1.6 = 160 per day.
     */
    fun getDailyMaintenance(level: Int): Long = (dailyMaintenance * (1 + level * 0.2)).toLong()
    /**
     * Scales with the level being reached at 60% of the base cost, so upgrading a YARD from level
     * 1 costs 3000 * 2 * 0.6 = 3600.
     */
    fun getUpgradeCost(currentLevel: Int): Long = (baseCost * (currentLevel + 1) * 0.6).toLong()
}
