package com.dalroza.yuzhang.engine

import android.content.Context
import com.dalroza.yuzhang.config.EventTemplate
import com.dalroza.yuzhang.config.FacilityType
import com.dalroza.yuzhang.config.InmateType
import com.dalroza.yuzhang.config.StaffType
import com.dalroza.yuzhang.data.FacilityEntity
import com.dalroza.yuzhang.data.GameState
import com.dalroza.yuzhang.data.GuardEntity
import com.dalroza.yuzhang.data.InmateEntity
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 游戏引擎总管
 * 协调所有子系统的运行
 */
class GameEngine(context: Context? = null) {

    private val _state = MutableStateFlow(GameState())

    private val _currentEvent = MutableStateFlow<EventTemplate?>(null)

    private val eventEngine = EventEngine(context)
    private val inmateEngine = InmateEngine()
    private val guardEngine = GuardEngine()
    private val facilityEngine = FacilityEngine()
    private val researchEngine = ResearchEngine()
    private val contractEngine = ContractEngine()
    private val productionEngine = ProductionEngine()

    /**
     * Checks run in order and every match overwrites gameOverReason, so when several conditions
     * hold the last matching one (e.g. pressure) is the reason shown. Debt only ends the game
     * after day 3 and pressure only after day 14. Nothing here ever sets gameOver back to false.
     */
    private fun checkGameOver(state: GameState) {
        if (state.prison.money < -5000L && state.prison.totalDays > 3) {
            state.prison.gameOver = true
            state.prison.gameOverReason = "资金链断裂｜负债超过 \$5000，监管机构已冻结运营许可。"
        }
        if (state.prison.reputation <= 0) {
            state.prison.gameOver = true
            state.prison.gameOverReason = "声望崩塌｜监狱丑闻持续发酵，上级已撤销典狱长职务。"
        }
        if (state.prison.totalPrisonersEscaped >= 8) {
            state.prison.gameOver = true
            state.prison.gameOverReason = "越狱失控｜累计越狱达 8 人，政府已剥夺监狱经营权。"
        }
        if (state.prison.totalRiots >= 5) {
            state.prison.gameOver = true
            state.prison.gameOverReason = "连续暴动｜暴动已超越安全阀值，军队接管了监狱。"
        }
        if (state.operatingPressure >= 100 && state.prison.totalDays > 14) {
            state.prison.gameOver = true
            state.prison.gameOverReason = "运营崩溃｜系统压力爆表，多部门投诉迫使关闭监狱。"
        }
    }

    fun refreshState() {
        publishState()
    }

    fun clearAchievementNotice() {
        _state.value.prison.latestAchievementNotice = ""
        publishState()
    }

    // ========== 囚犯管理 ==========

    fun addInmate(type: InmateType = InmateType.entries.random()): InmateEntity? {
        // A null result means the cells are full. The log is published either way.
        val added = inmateEngine.addInmate(_state.value, type)
        if (added != null) {
            addLog("新囚犯入监：${added.name}")
        } else {
            addLog("牢房已满，无法继续收押")
        }
        publishState()
        return added
    }
    fun releaseInmate(id: Int): Boolean {
        val released = inmateEngine.releaseInmate(_state.value, id)
        if (released) addLog("囚犯已释放")
        if (released) publishState()
        return released
    }

    fun putInSolitary(id: Int, days: Int): Boolean {
        val ok = inmateEngine.putInSolitary(_state.value, id, days)
        if (ok) addLog("囚犯已禁闭 ${days} 天")
        if (ok) publishState()
        return ok
    }

    fun assignWork(id: Int, workType: String): Boolean {
        val ok = inmateEngine.assignWork(_state.value, id, workType)
        if (ok) addLog("囚犯已分配岗位：$workType")
        if (ok) publishState()
        return ok
    }

    // ========== 狱警管理 ==========

    fun hireGuard(type: StaffType = StaffType.GUARD): GuardEntity? {
        val guard = guardEngine.hireGuard(_state.value, type)
        if (guard != null) {
            addLog("新${type.displayName}入职")
        } else {
            addLog("警卫编制已满")
        }
        // On null the log line is recorded but no state is published.
        if (guard != null) publishState()
        return guard
    }

    fun hireGuardCandidate(type: StaffType, name: String, skill: Int, salary: Long): GuardEntity? {
        val guard = guardEngine.hireGuard(_state.value, type) ?: run {
            addLog("录用失败：资金不足或编制已满")
            return null
        }
        guard.name = name
        // Skill is clamped into 0..maxSkill, but the morale bonus and the log use the raw
        // argument. So skill 95 with a maxSkill of 70 stores 70, still grants +5 morale, and logs
        // 95.
        guard.skill = skill.toFloat().coerceIn(0f, type.maxSkill)
        // Salary is never below the type's base rate: asking 50 when dailySalary is 80 stores 80,
        // and the log shows the stored 80.
        guard.salary = salary.coerceAtLeast(type.dailySalary)
        guard.morale = (guard.morale + if (skill >= 80) 5f else 0f).coerceIn(0f, 100f)
        addLog("录用候选人：$name（${type.displayName}，能力$skill，薪资\$${guard.salary}/天）")
        publishState()
        return guard
    }

    fun fireGuard(id: Int): Boolean {
        val ok = guardEngine.fireGuard(_state.value, id)
        if (ok) addLog("警卫已解雇")
        if (ok) publishState()
        return ok
    }

    // ========== 设施管理 ==========

    fun buildFacility(type: FacilityType): FacilityEntity? {
        val facility = facilityEngine.buildFacility(_state.value, type)
        if (facility != null) {
            addLog("已建造：${type.displayName}")
            if (type == FacilityType.WORKSHOP) {
                // Building a workshop refreshes orders without force. A zero return means orders
                // were already available, not that the refresh failed.
                val refreshed = productionEngine.refreshOrders(_state.value)
                addLog(if (refreshed > 0) "劳动车间投产：市场订单已刷新 $refreshed 个，接单后会按天交付并承担违约成本。" else "劳动车间投产：当前已有可接市场订单。")
            }
            publishState()
        } else {
            addLog("资金不足，无法建造")
        }
        return facility
    }

    fun upgradeFacility(id: Int): Boolean {
        val ok = facilityEngine.upgradeFacility(_state.value, id)
        if (ok) addLog("设施已升级")
        if (ok) publishState()
        return ok
    }

    fun repairFacility(id: Int): Boolean {
        val ok = facilityEngine.maintainFacility(_state.value, id)
        if (ok) addLog("设施已维修") else addLog("维修失败：资金不足或无需维修")
        if (ok) publishState()
        return ok
    }

    // ========== 研究 ==========

    fun startResearch(nodeId: String): Boolean {
        val ok = researchEngine.startResearch(_state.value, nodeId)
        if (ok) addLog("研究项目已启动")
        if (ok) publishState()
        return ok
    }

    // ========== 合同与生产 ==========

    fun refreshContractsNow() {
        contractEngine.refreshContracts(_state.value)
        addLog("合同中心已刷新可接任务")
        publishState()
    }

    fun acceptContract(contractId: String): Boolean {
        val ok = contractEngine.acceptContract(_state.value, contractId)
        addLog(if (ok) "合同已接受：开始计算期限与失败惩罚" else "合同接受失败：同时最多进行2个合同，或合同已不可接受")
        // Publishes even when acceptance fails, so the failure log becomes visible.
        publishState()
        return ok
    }

    fun refreshProductionOrdersNow(): Boolean {
        // force = true replaces the batch. Only a positive count counts as success.
        val added = productionEngine.refreshOrders(_state.value, force = true)
        addLog(if (added > 0) "市场订单已换一批：新增 $added 个可接订单。订单有期限，违约会扣钱、扣声望并降低劳动满意度。" else "市场订单刷新失败：需要先建造并启用劳动车间。")
        publishState()
        return added > 0
    }

    fun acceptProductionOrder(orderId: String): Boolean {
        val ok = productionEngine.acceptOrder(_state.value, orderId)
        addLog(if (ok) "生产订单已接受：原料、产能、交付期限和违约成本已锁定" else "订单接受失败：同时最多进行2个订单，或订单已不可接受")
        publishState()
        return ok
    }

    fun getProductionSummary(): String {
        return productionEngine.getProductionSummary(_state.value)
    }

    fun buyRawMaterials(amount: Int): Boolean {
        val ok = productionEngine.buyRawMaterials(_state.value, amount)
        addLog(if (ok) "已采购 $amount 单位原材料" else "采购失败：资金不足")
        publishState()
        return ok
    }

    fun checkContractsNow() {
        contractEngine.settleCompletedContracts(_state.value)
        addLog("合同进度已复核，达标合同已结算")
        publishState()
    }

    fun dismissEvent() {
        // Drops the pending event without applying any choice or route change.
        _currentEvent.value = null
    }

// ========== 事件 ==========

    fun handleEventChoice(choiceIndex: Int) {
        val event = _currentEvent.value ?: return
        val result = eventEngine.handleChoice(_state.value, event, choiceIndex)
        // On failure the event stays in _currentEvent, so the player can pick another choice.
        // Nothing is applied.
        if (!result.success) {
            addLog(result.message)
            publishState()
            return
        }
        // The outcome is applied before the event is cleared and before the single publish at the
        // end.
        applyEventOutcome(result)
        addLog(result.message)
        _currentEvent.value = null
        publishState()
    }

    private fun applyEventOutcome(result: EventResult) {
        val state = _state.value
        // Route deltas are added on top of the existing scores, so repeated events accumulate.
        state.prison.laborRouteScore += result.routeDelta.labor
        state.prison.reformRouteScore += result.routeDelta.reform
        state.prison.securityRouteScore += result.routeDelta.security
        state.prison.lenientRouteScore += result.routeDelta.lenient

        if (result.highRiskInmatesToAdd > 0) {
            var accepted = 0
            repeat(result.highRiskInmatesToAdd) { index ->
                val type = if (index % 3 == 0) InmateType.ELITE else InmateType.VIOLENT
                // This calls the inmate engine directly, so a rejected transfer (null) is skipped
                // with no log and nothing is published. Only accepted inmates are counted and
                // tagged.
                val added = inmateEngine.addInmate(state, type)
                if (added != null) {
                    added.riskTag = when (type) {
                        InmateType.ELITE -> "重点观察对象"
                        else -> "高风险转入"
                    }
                    accepted += 1
                }
            }
            if (accepted > 0) {
                state.prison.highRiskTransfersAccepted += accepted
                addLog("高风险转入：接收 $accepted 名重点囚犯")
            }
        }
    }

    // ========== 违禁品搜查 ==========

    fun runContrabandSweep(): Boolean = runContrabandSweep("cells")

}
