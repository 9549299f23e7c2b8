/*
 * Runs a day-based research system on GameState. startResearch pays for a node and records it as
 * started; each processDay call advances every started node until it unlocks, which permanently
 * raises prison capacity. getUnlockedEffects and getResearchedIds read only the finished nodes.
 */
package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.config.ResearchEffects
import com.dalroza.yuzhang.config.ResearchNode
import com.dalroza.yuzhang.config.ResearchTree
import com.dalroza.yuzhang.data.GameState
import com.dalroza.yuzhang.data.PrisonEntity
import com.dalroza.yuzhang.data.ResearchEntity

class ResearchEngine {

    fun processDay(state: GameState) {
        // isResearched marks a started node and isUnlocked a finished one, so this selects nodes
        // that are under way.
        val inProgress = state.research.filter { it.isResearched && !it.isUnlocked }
        for (entity in inProgress) {
            val node = ResearchTree.getNode(entity.nodeId) ?: continue
            // Progress grows evenly toward 100 over daysRequired days; for example, 4 days adds 25
            // per call and unlocks on the fourth call.
            entity.progress += 100f / node.daysRequired
            if (entity.progress >= 100f) {
                entity.isUnlocked = true
                // Clamped so that an uneven step such as 3 × 33.34 never reports more than 100.
                entity.progress = 100f
                applyResearchEffects(state, node)
            }
        }
    }

    /**
     * Runs once per node, when it unlocks, and writes only the capacity bonuses into the prison.
     */
    private fun applyResearchEffects(state: GameState, node: ResearchNode) {
        val effects = node.effects
        state.prison.maxInmates += effects.maxInmatesBonus
        state.prison.maxGuards += effects.maxGuardsBonus
    }

    fun startResearch(state: GameState, nodeId: String): Boolean {
        val node = ResearchTree.getNode(nodeId) ?: return false
        val unlocked = state.research.filter { it.isUnlocked }.map { it.nodeId }.toSet()
        // Prerequisites are checked against finished nodes only.
        if (!ResearchTree.canUnlock(nodeId, unlocked)) return false
        // A node that is started or finished cannot be bought again.
        if (state.research.any { it.nodeId == nodeId && it.isResearched }) return false
        if (state.prison.money < node.cost) return false

        state.prison.money -= node.cost
        state.research.add(
            ResearchEntity(
                nodeId = nodeId,
                branch = node.branch.name,
                isResearched = true,
                costPaid = node.cost,
            )
        )
        return true
    }

    fun getUnlockedEffects(state: GameState): ResearchEffects {
        // Sums the bonuses of finished nodes only; unknown node ids are skipped.
        val unlockedNodes = state.research.filter { it.isUnlocked }
        var totalSecurity = 0
        var totalMorale = 0f
        var totalHealth = 0f
        var totalEducation = 0f
        var totalInmates = 0
        var totalGuards = 0

        for (entity in unlockedNodes) {
            val node = ResearchTree.getNode(entity.nodeId) ?: continue
            val e = node.effects
            totalSecurity += e.securityBonus
            totalMorale += e.moraleBonus
            totalHealth += e.healthBonus
            totalEducation += e.educationBonus
            totalInmates += e.maxInmatesBonus
            totalGuards += e.maxGuardsBonus
        }

        return ResearchEffects(
            securityBonus = totalSecurity,
            moraleBonus = totalMorale,
            healthBonus = totalHealth,
            educationBonus = totalEducation,
            maxInmatesBonus = totalInmates,
            maxGuardsBonus = totalGuards,
        )
    }

    fun getResearchedIds(state: GameState): Set<String> {
        return state.research.filter { it.isUnlocked }.map { it.nodeId }.toSet()
    }
}
