/*
 * Simulates prison gangs one day at a time by mutating a shared GameState. processDay does nothing
 * below 15 inmates; otherwise it may found a gang, then runs morale, power, recruitment and
 * smuggling for each gang, then rivalries and fights, and finally rewrites territory labels.
 * Membership is kept on each inmate's gangId, where -1 means unaffiliated, and mirrored in the
 * gang's comma-separated memberIds. The daily logic counts members by gangId. Rivalries are
 * comma-separated id lists kept on both gangs. The public methods at the end disband gangs and
 * build display strings from the same state.
 */
package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.data.GameState
import com.dalroza.yuzhang.data.GangEntity
import com.dalroza.yuzhang.data.InmateEntity
import kotlin.random.Random

class GangEngine {

    fun processDay(state: GameState) {
        if (state.inmates.size < 15) return

        // 新帮派形成
        if (state.gangs.size < 3 && Random.nextFloat() < 0.025f) {
            formGang(state)
        }

        // 帮派内部动态
        val currentGangs = state.gangs.toList()
        for (gang in currentGangs) {
            processGangDynamics(state, gang)
            recruitUnaffiliated(state, gang)
            processSmuggling(state, gang)
        }

        // 帮派间冲突
        checkGangConflicts(state)

        // 领地更新
        updateGangTerritories(state)
    }

    private fun formGang(state: GameState) {
        // Prospects are unaffiliated inmates who either behave poorly or have one of two
        // personalities.
        val prospects = state.inmates.filter { inmate ->
            inmate.gangId == -1 && (
                inmate.behavior < 55f ||
                inmate.personality == "AGGRESSIVE" ||
                inmate.personality == "CHARISMATIC"
            )
        }
        if (prospects.size < 3) return

        // 领袖：最不满且最有潜力
        val leader = prospects.maxByOrNull { it.behavior * 0.3f + (100f - it.morale) * 0.7f } ?: return
        val members = prospects
            .filter { it.id != leader.id }
            .shuffled()
            .take(Random.nextInt(2, 6))

        // Excluding the leader can leave only one follower, so this check is separate from the
        // prospect count above.
        if (members.size < 2) return

        val names = listOf(
            "铁锤", "暗影", "蝰蛇", "狼群", "黑鹰", "血龙", "幽灵", "钢牙"
        )
        val territories = listOf(
            "东翼", "西翼", "放风场", "食堂", "车间", "图书馆", "医务室"
        )

        val gang = GangEntity(
            id = (state.gangs.maxOfOrNull { it.id } ?: 0) + 1,
            name = names.random(),
            leaderId = leader.id,
            memberIds = (listOf(leader.id) + members.map { it.id }).joinToString(","),
            territory = territories.random(),
            power = Random.nextInt(15, 60),
            resources = Random.nextInt(35, 75),
            morale = Random.nextFloat() * 30f + 45f
        )

        leader.gangId = gang.id
        leader.gangLoyalty = 70f
        for (member in members) {
            member.gangId = gang.id
            member.gangLoyalty = Random.nextFloat() * 30f + 40f
        }

        state.gangs.add(gang)
    }

    private fun processGangDynamics(state: GameState, gang: GangEntity) {
        val members = state.inmates.filter { it.gangId == gang.id }
        if (members.isEmpty()) {
            // Replaces the list instead of removing in place, which is why processDay iterates
            // over a snapshot.
            state.gangs = state.gangs.filter { it.id != gang.id }.toMutableList()
            return
        }

        // 领袖更替检查
        if (members.none { it.id == gang.leaderId }) {
            // Picks a successor from the remaining members, weighting loyalty over behavior.
            gang.leaderId = members.maxByOrNull { it.gangLoyalty * 0.6f + it.behavior * 0.4f }?.id ?: -1
        }

        // 士气变化
        val avgMorale = members.map { it.morale }.average().toFloat()
        val avgLoyalty = members.map { it.gangLoyalty }.average().toFloat()
        // Morale moves 15% toward the members' average each day. For example, 60 and an average of
        // 40 give 51 + 6 = 57.
        gang.morale = (gang.morale * 0.85f + avgMorale * 0.15f).coerceIn(0f, 100f)

        // 势力值基于成员数、忠诚度和资源
        gang.power = (members.size * 8 + (avgLoyalty * 0.3f).toInt() + gang.resources / 2)
            .coerceIn(0, 100)

        // 资源缓慢增长
        gang.resources = (gang.resources + Random.nextInt(0, 4)).coerceIn(0, 100)

        // 成员忠诚度波动
        for (member in members) {
            // Uses the morale value just updated above.
            val loyaltyDelta = if (gang.morale > 70f) 0.8f else if (gang.morale > 40f) 0.2f else -0.5f
            member.gangLoyalty = (member.gangLoyalty + loyaltyDelta).coerceIn(0f, 100f)
        }
    }

    private fun recruitUnaffiliated(state: GameState, gang: GangEntity) {
        if (gang.power < 30 || gang.resources < 20) return

        val candidates = state.inmates.filter {
            it.gangId == -1 && (it.morale < 40f || it.behavior < 45f)
        }
        if (candidates.isEmpty()) return

        // For example, power 60 and morale 50 give 0.03 + 0.02 + 0.01, which is a 6% chance per
        // candidate.
        val recruitChance = gang.power / 2000f + 0.02f + gang.morale / 5000f

        // At most two candidates are tried per gang per day.
        for (inmate in candidates.shuffled().take(2)) {
            if (Random.nextFloat() < recruitChance) {
                inmate.gangId = gang.id
                inmate.gangLoyalty = Random.nextFloat() * 25f + 25f
                // Blank entries are dropped so that an empty memberIds does not produce a leading
                // comma.
                val memberList = gang.memberIds.split(",").filter { it.isNotBlank() }.toMutableList()
                memberList.add(inmate.id.toString())
                gang.memberIds = memberList.joinToString(",")
            }
        }
    }

    private fun processSmuggling(state: GameState, gang: GangEntity) {
        if (gang.resources < 40 || gang.power < 35) return

        // For example, resources 50 and power 50 give 0.02 + 0.03 + 0.02, which is a 7% daily
        // chance.
        val smuggleChance = gang.resources / 2500f + 0.03f + gang.power / 2500f
        if (Random.nextFloat() < smuggleChance) {
            state.prison.contrabandLevel = (state.prison.contrabandLevel + Random.nextInt(2, 6))
                .coerceAtMost(100)
            gang.resources = (gang.resources - 5).coerceAtLeast(0)
        }
    }

    private fun updateGangTerritories(state: GameState) {
        for (gang in state.gangs) {
            val members = state.inmates.filter { it.gangId == gang.id }
            // Only the number of distinct cells is used.
            val cellCounts = members.map { it.cellId }.groupingBy { it }.eachCount()
            gang.territory = if (cellCounts.isNotEmpty()) {
                "${gang.territory.split(" / ").firstOrNull() ?: "未知"} / 控制 ${cellCounts.size} 处"
            } else {
                gang.territory
            }
        }
    }

    private fun checkGangConflicts(state: GameState) {
        if (state.gangs.size < 2) return

        // 遍历所有帮派对进行冲突检测
        for (gang1 in state.gangs) {
            for (gang2 in state.gangs) {
                // Visits each unordered pair once, with the lower id as gang1.
                if (gang1.id >= gang2.id) continue

                val rivals = gang1.rivalGangIds.split(",")
                val isRival = rivals.contains(gang2.id.toString())

                // A new rivalry forms only when the two gangs share the same base territory.
                if (!isRival && Random.nextFloat() < 0.015f) {
                    // 检查领地冲突
                    val t1 = gang1.territory.split(" / ").firstOrNull()
                    val t2 = gang2.territory.split(" / ").firstOrNull()
                    if (t1 == t2) {
                        addRivalry(gang1, gang2)
                    }
                }

                // isRival was read before addRivalry ran, so a rivalry created this pass cannot
                // trigger a fight until a later day.
                if (isRival && Random.nextFloat() < 0.025f) {
                    triggerGangConflict(state, gang1, gang2)
                }
            }
        }
    }

    /**
     * Writes each id into the other gang's list, skipping duplicates, so the relation stays
     * symmetric.
     */
    private fun addRivalry(gang1: GangEntity, gang2: GangEntity) {
        val rivals1 = gang1.rivalGangIds.split(",").filter { it.isNotBlank() }.toMutableList()
        val rivals2 = gang2.rivalGangIds.split(",").filter { it.isNotBlank() }.toMutableList()
        if (!rivals1.contains(gang2.id.toString())) {
            rivals1.add(gang2.id.toString())
            gang1.rivalGangIds = rivals1.joinToString(",")
        }
        if (!rivals2.contains(gang1.id.toString())) {
            rivals2.add(gang1.id.toString())
            gang2.rivalGangIds = rivals2.joinToString(",")
        }
    }

    private fun triggerGangConflict(state: GameState, gang1: GangEntity, gang2: GangEntity) {
        val members1 = state.inmates.filter { it.gangId == gang1.id }
        val members2 = state.inmates.filter { it.gangId == gang2.id }

        if (members1.isEmpty() || members2.isEmpty()) return

        // Average behavior uses truncated values and integer division. A tie in power goes to the
        // else branch, so gang2 wins ties.
        val power1 = gang1.power + members1.sumOf { it.behavior.toInt() } / members1.size
        val power2 = gang2.power + members2.sumOf { it.behavior.toInt() } / members2.size

        if (power1 > power2) {
            // 帮派1胜，帮派2遭受损失
            for (member in members2) {
                // Every member of the losing gang is penalised, but only the first three members
                // of the winning gang are rewarded.
                member.morale -= 12f
                member.behavior -= 7f
                member.gangLoyalty -= 5f
            }
            for (member in members1.take(3)) {
                member.morale += 6f
                member.gangLoyalty += 3f
            }
            gang1.resources += 12
            // The loser's resources floor at 0. The winner's gain is capped at 100 only on the
            // next day's resource update.
            gang2.resources = (gang2.resources - 15).coerceAtLeast(0)
        } else {
            // 帮派2胜
            for (member in members1) {
                member.morale -= 12f
                member.behavior -= 7f
                member.gangLoyalty -= 5f
            }
            for (member in members2.take(3)) {
                member.morale += 6f
                member.gangLoyalty += 3f
            }
            gang2.resources += 12
            gang1.resources = (gang1.resources - 15).coerceAtLeast(0)
        }

        // Each conflict counts as one fight and resets the incident-free streak.
        state.prison.totalFights += 1
        state.prison.daysWithoutIncident = 0
    }

    // --- 公开接口 ---

    fun disbandGang(state: GameState, gangId: Int): Boolean {
        // Returns false for an unknown id and changes nothing.
        if (state.gangs.none { it.id == gangId }) return false
        // Members are released before the gang is removed, so no inmate keeps a dead gangId.
        val members = state.inmates.filter { it.gangId == gangId }
        for (member in members) {
            member.gangId = -1
            member.gangLoyalty = 0f
        }
        state.gangs = state.gangs.filter { it.id != gangId }.toMutableList()
        return true
    }

    fun getGangMembers(state: GameState, gangId: Int): List<InmateEntity> {
        return state.inmates.filter { it.gangId == gangId }
    }

    fun getGangCount(state: GameState): Int = state.gangs.size

    fun getStrongestGang(state: GameState): GangEntity? = state.gangs.maxByOrNull { it.power }

    fun getGangThreatLevel(state: GameState): String {
        val totalPower = state.gangs.sumOf { it.power }
        val avgMorale = if (state.gangs.isNotEmpty()) {
            state.gangs.map { it.morale }.average()
        } else 0.0

        // The order of checks matters. For example, total power 210 with average morale 55 fails
        // the first test and gives "高".
        return when {
            state.gangs.isEmpty() -> "无"
            totalPower > 200 && avgMorale > 60 -> "极高"
            totalPower > 150 || avgMorale > 60 -> "高"
            totalPower > 80 -> "中"
            else -> "低"
        }
    }

    fun getGangActivitySummary(state: GameState): String {
        if (state.gangs.isEmpty()) return "暂无帮派活动"
        val strongest = getStrongestGang(state) ?: return "暂无帮派活动"
        // The count is halved because each rivalry is stored on both gangs.
        val totalRivalries = state.gangs.sumOf { gang ->
            gang.rivalGangIds.split(",").filter { it.isNotBlank() }.size
        } / 2
        // Active rivalries take priority over the power and gang-count messages.
        return when {
            totalRivalries > 0 -> "${strongest.name}帮势力最大，目前有 ${totalRivalries} 对敌对关系"
            strongest.power > 70 -> "${strongest.name}帮正在迅速坐大"
            state.gangs.size >= 3 -> "多个帮派并存，局势微妙"
            else -> "${strongest.name}帮相对稳定"
        }
    }
}
