/*
 * Changes a game state's facility list and prison finances: daily wear, building, upgrading and
 * repairing, plus sums over capacity, morale and security. Build, upgrade and maintain each check
 * prison money first. When funds are short they return null or false and change nothing. On
 * success they take the cost from money and add it to totalMoneySpent. CELL and GUARD_QUARTERS
 * builds and upgrades also raise maxInmates and maxGuards. The query methods count only
 * operational facilities, while processDay switches facilities off as they wear. So wear lowers
 * capacity and bonuses until maintenance restores them.
 */
package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.config.FacilityType
import com.dalroza.yuzhang.data.FacilityEntity
import com.dalroza.yuzhang.data.GameState

/**
 * 设施引擎 - 管理监狱设施的建设、升级和维护
 */
class FacilityEngine {

    /**
     * 处理设施每日更新
     */
    fun processDay(state: GameState) {
        // Every facility, running or not, loses 0.5 condition per day: starting from 100, it first
        // drops below 20 on day 161, at 19.5.
        state.facilities.forEach { facility ->
            // 设施老化
            facility.condition -= 0.5f
            
            // 设施损坏检查
            if (facility.condition < 0) {
                // The clamp keeps condition at 0 or above, which caps the maintenance cost at 200,
                // or 400 in an emergency.
                facility.condition = 0f
            }
            
            // Exactly 20 stays operational. In this class, only maintainFacility sets
            // isOperational back to true.
            if (facility.condition < 20) {
                facility.isOperational = false
            }
        }
    }

    /**
     * 建造设施
     * @return 新建的设施，失败返回null
     */
    fun buildFacility(state: GameState, type: FacilityType): FacilityEntity? {
        // 检查资金
        if (state.prison.money < type.baseCost) {
            // A failed funds check returns before anything is added or deducted.
            return null
        }

        // 生成新ID
        val newId = (state.facilities.maxOfOrNull { it.id } ?: 0) + 1

        // The id above is the highest existing id plus one (1 for an empty list). The type is
        // stored as the enum name string, which upgradeFacility later parses with valueOf.
        val facility = FacilityEntity(
            id = newId,
            type = type.name,
            level = 1,
            capacity = type.baseCapacity,
            condition = 100f,
            isOperational = true,
            securityLevel = type.securityBonus
        )

        state.facilities.add(facility)
        
        // 扣除建造费用
        state.prison.money -= type.baseCost
        // totalMoneySpent accumulates every build, upgrade and maintenance cost paid in this
        // class.
        state.prison.totalMoneySpent += type.baseCost
        
        // 更新监狱容量
        if (type == FacilityType.CELL) {
            // Only CELL facilities raise the inmate limit, by their base capacity.
            state.prison.maxInmates += type.baseCapacity
        }
        if (type == FacilityType.GUARD_QUARTERS) {
            // Each new GUARD_QUARTERS adds a flat 2 guard slots, whatever its capacity.
            state.prison.maxGuards += 2
        }
        
        return facility
    }

    /**
     * 升级设施
     * @return 是否成功
     */
    fun upgradeFacility(state: GameState, facilityId: Int): Boolean {
        val facility = state.facilities.find { it.id == facilityId } ?: return false
        
        val type = try {
            // The stored type string must match an enum name exactly; valueOf throws on a
            // mismatch, and the upgrade reports false.
            FacilityType.valueOf(facility.type)
        } catch (e: Exception) {
            return false
        }

        // 检查等级上限
        if (facility.level >= 5) {
            // Level 5 is the cap, so a facility built at level 1 can be upgraded at most four
            // times.
            return false
        }

        // 计算升级费用
        val upgradeCost = type.getUpgradeCost(facility.level)
        
        // 检查资金
        if (state.prison.money < upgradeCost) {
            // The cost was taken from the level before the increment. A failed check leaves the
            // facility and money unchanged.
            return false
        }

        // 执行升级
        state.prison.money -= upgradeCost
        state.prison.totalMoneySpent += upgradeCost
        
        // The old capacity is saved so that only the difference is added to maxInmates.
        val oldCapacity = facility.capacity
        facility.level++
        facility.capacity = type.getCapacity(facility.level)
        facility.condition = 100f  // 升级后重置状态
        
        // 更新监狱容量
        if (type == FacilityType.CELL) {
            val capacityDiff = facility.capacity - oldCapacity
            // A negative difference is clamped to 0, so an upgrade never lowers maxInmates; going
            // from capacity 4 to 6 adds 2.
            state.prison.maxInmates += capacityDiff.coerceAtLeast(0)
        }
        // The level was already incremented, so reaching level 2 or level 4 adds one guard slot:
        // two in all along the full path.
        if (type == FacilityType.GUARD_QUARTERS && facility.level % 2 == 0) {
            state.prison.maxGuards += 1
        }
        
        return true
    }

    /**
     * 维护设施
     * @return 是否成功
     */
    fun maintainFacility(state: GameState, facilityId: Int, emergency: Boolean = false): Boolean {
        val facility = state.facilities.find { it.id == facilityId } ?: return false

        // 计算维护费用
        var maintenanceCost = ((100 - facility.condition) * 2f).toLong()
        
        // The cost is twice the missing condition, truncated to Long. At condition 37.5 that is
        // 62.5 × 2 = 125, and an emergency doubles it to 250.
        if (emergency) {
            maintenanceCost = (maintenanceCost * 2f).toLong()
        }

        // 检查资金
        if (state.prison.money < maintenanceCost) {
            // A facility at full condition costs 0, so it passes this check whenever money is not
            // negative.
            return false
        }

        // 执行维护
        state.prison.money -= maintenanceCost
        state.prison.totalMoneySpent += maintenanceCost
        facility.condition = 100f
        // Reactivating here is what brings a facility switched off by processDay back into the
        // capacity and bonus sums.
        facility.isOperational = true
        
        return true
    }

    /**
     * 获取总容量
     */
    fun getTotalCapacity(state: GameState): Int {
        // Unlike prison.maxInmates, this total drops when cells stop operating.
        return state.facilities
            .filter { it.type == FacilityType.CELL.name && it.isOperational }
            .sumOf { it.capacity }
    }

    /**
     * 获取可运行设施
     */
    fun getOperationalFacilities(state: GameState): List<FacilityEntity> {
        return state.facilities.filter { it.isOperational }
    }

    /**
     * 检查是否有指定类型的设施
     */
    fun hasFacilityType(state: GameState, type: FacilityType): Boolean {
        // facility.type is a string, so it is matched against the enum name, and only operational
        // facilities count.
        return state.facilities.any { it.type == type.name && it.isOperational }
    }

    /**
     * 获取设施加成 (用于士气计算)
     */
    fun getFacilityBonus(state: GameState, facilityType: FacilityType): Float {
        // Each operational facility adds moraleBonus × level, summed as Double: two level-3
        // facilities with bonus 1.5 give 9.0.
        return state.facilities
            .filter { it.type == facilityType.name && it.isOperational }
            .sumOf { (facilityType.moraleBonus * it.level).toDouble() }
            .toFloat()
    }
    
    /**
     * 获取总安全加成
     */
    fun getSecurityBonus(state: GameState): Int {
        // securityLevel is set from securityBonus at build time, and upgrades here leave it
        // unchanged.
        return state.facilities
            .filter { it.isOperational }
            .sumOf { it.securityLevel }
    }
}
