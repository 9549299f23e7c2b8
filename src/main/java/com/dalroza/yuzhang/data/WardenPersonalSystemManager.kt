/*
 * Adjusts game state in place from the warden's management style and from prestige events,
 * clamping each changed score to 0..100. Repeated calls stack their deltas.
 */
package com.dalroza.yuzhang.data

class WardenPersonalSystemManager {
    
    fun applyManagementStyleEffects(state: GameState) {
        val style = state.wardenPersonalSystem.managementStyle
        val effects = style.effects
        
        // Bonus and penalty are both added, so a penalty lowers a score only when it is stored as
        // a negative number.
        state.inmates.forEach { inmate ->
            // 应用管理风格对囚犯的影响
            inmate.behavior = (inmate.behavior + effects.behaviorBonus + effects.behaviorPenalty).coerceIn(0f, 100f)
            inmate.morale = (inmate.morale + effects.moraleBonus + effects.moralePenalty).coerceIn(0f, 100f)
        }
        
        // 应用对监狱整体的影响
        state.prison.reformSuccessRate = (state.prison.reformSuccessRate + effects.reformBonus + effects.reformPenalty).coerceIn(0f, 100f)
        // toInt drops any fraction before clamping, so 99.7 becomes 99.
        state.prison.securityDrillScore = (state.prison.securityDrillScore + effects.securityBonus + effects.securityPenalty).toInt().coerceIn(0, 100)
    }
    
    fun updatePrestige(state: GameState, event: PrestigeEvent) {
        // 根据事件更新声望
        val p = state.wardenPersonalSystem
        when (event) {
            is PrestigeEvent.SuccessfulReform -> {
                p.prestige += 5
                p.successfulReforms += 1
            }
            is PrestigeEvent.MajorIncident -> {
                p.prestige -= 10
                p.majorIncidentsHandled += 1
            }
            is PrestigeEvent.PositiveMedia -> {
                p.prestige += 8
            }
            is PrestigeEvent.NegativeMedia -> {
                p.prestige -= 8
            }
            is PrestigeEvent.Promotion -> {
                p.prestige += 15
            }
            else -> {}
        }
        // Clamping follows the change, so 95 plus a Promotion's 15 gives 110, stored as 100; the
        // tally counters are never clamped.
        p.prestige = p.prestige.coerceIn(0, 100)
    }
}
