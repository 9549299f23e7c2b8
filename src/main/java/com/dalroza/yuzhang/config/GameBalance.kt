/*
 * Scans a GameState snapshot against fixed thresholds and returns messages, and also gives linear
 * per-level multipliers. isGameBalanced and getTips each build a new list, append one Chinese
 * message for each rule that fires, and return it; an empty list means no rule fired. Neither of
 * them changes the state. The multiplier functions are plain arithmetic on the level and share no
 * state with the checks.
 */
package com.dalroza.yuzhang.config

import com.dalroza.yuzhang.data.GameState

/**
 * 游戏平衡系统
 * 提供游戏平衡性检查和建议
 */
object GameBalance {
    
    /**
     * 检查游戏平衡性
     * 返回潜在问题列表
     */
    fun isGameBalanced(state: GameState): List<String> {
        val issues = mutableListOf<String>()
        
        // 检查警卫与囚犯比例
        if (state.currentInmateCount > 0) {
            // The inmate-count guard above keeps this division away from zero. Example: 2 guards
            // and 25 inmates give 0.08, which is below 0.1, so the shortage message is added.
            val guardRatio = state.currentGuardCount.toFloat() / state.currentInmateCount
            if (guardRatio < 0.1f) {
                issues.add("警卫不足，安保风险高")
            }
            // The two ratio ranges cannot overlap, so at most one ratio message is added, and a
            // ratio from 0.1 to 0.3 adds none.
            if (guardRatio > 0.3f) {
                issues.add("警卫过多，可适当减少以节省开支")
            }
        }

        // 检查设施完整性
        val hasCanteen = state.facilities.any { it.type == "CANTEEN" && it.isOperational }
        val hasInfirmary = state.facilities.any { it.type == "INFIRMARY" && it.isOperational }
        
        // Facility types match as exact strings, and a canteen that is not operational counts as
        // missing.
        if (!hasCanteen && state.currentInmateCount > 5) {
            issues.add("缺少食堂，囚犯食物需求无法满足")
        }
        
        if (!hasInfirmary && state.currentInmateCount > 10) {
            issues.add("缺少医务室，生病囚犯无法治疗")
        }
        
        // 检查牢房容量
        val cellCapacity = state.facilities.filter { it.type == "CELL" }.sumOf { it.capacity }
        // Capacity sums every CELL facility whether operational or not. Example: 40 capacity gives
        // a limit of 36, so 37 inmates trigger the message. With no cells the limit is 0, so any
        // inmate triggers it.
        if (state.currentInmateCount > cellCapacity * 0.9) {
            issues.add("牢房接近满员，需要扩建")
        }
        
        // 检查收支平衡
        if (state.netDailyProfit < 0) {
            issues.add("每日亏损，需要调整收支")
        }
        
        // 检查资金储备
        if (state.prison.money < 5000) {
            issues.add("资金紧张，注意控制开支")
        }
        
        // 检查士气
        if (state.averageMorale < 30f) {
            issues.add("囚犯士气过低，可能发生暴动")
        }
        
        // 检查行为评分
        if (state.averageBehavior < 40f) {
            issues.add("囚犯行为差，需要改善管理")
        }
        
        // 检查声望
        if (state.prison.reputation < 20) {
            issues.add("声望过低，政府可能减少拨款")
        }
        
        // This adds praise, not a problem, so the returned list is not purely warnings.
        if (state.prison.reputation > 80) {
            issues.add("声望很高，继续保持")
        }
        
        return issues
    }
    
    /**
     * 获取游戏提示
     */
    fun getTips(state: GameState): List<String> {
        val tips = mutableListOf<String>()
        
        // 新手提示 - 根据游戏进度
        if (state.prison.totalDays < 10) {
            tips.add("新手建议：先建造食堂和牢房")
        }
        
        if (state.currentInmateCount < 10) {
            tips.add("可以通过接收新囚犯来增加收入")
        }
        
        if (state.guards.isEmpty()) {
            tips.add("记得雇佣警卫来维持秩序")
        }
        
        // This tip needs both a level above 3 and an empty research collection.
        if (state.prison.level > 3 && state.research.isEmpty()) {
            tips.add("不要忘记投资研究来获得加成")
        }
        
        // 合同提示
        val hasActiveContract = state.contracts.any { it.isActive }
        // This also fires when there are no contracts at all, because any() on an empty collection
        // returns false.
        if (!hasActiveContract) {
            tips.add("接受合同可以获得额外奖励")
        }
        
        // 帮派提示
        if (state.gangs.isNotEmpty()) {
            tips.add("帮派会影响监狱稳定，注意管理")
        }
        
        return tips
    }
    
    /**
     * 获取事件概率乘数
     * 根据监狱等级调整
     */
    fun getEventChanceMultiplier(level: Int): Float {
        // 等级越高，事件触发概率越高
        return 1.0f + (level - 1) * 0.1f
    }
    
    /**
     * 获取警卫成本乘数
     * 根据监狱等级调整
     */
    fun getGuardCostMultiplier(level: Int): Float {
        // 等级越高，警卫成本越高
        return 1.0f + (level - 1) * 0.05f
    }
    
    /**
     * 获取收入乘数
     * 根据监狱等级调整
     */
    fun getInmateIncomeMultiplier(level: Int): Float {
        // 等级越高，囚犯产生收入越多
        return 1.0f + (level - 1) * 0.15f
    }
    
    /**
     * 获取声望增长乘数
     */
    fun getReputationGainMultiplier(level: Int): Float {
        // 等级越高，声望增长越快
        return 1.0f + (level - 1) * 0.1f
    }
}
