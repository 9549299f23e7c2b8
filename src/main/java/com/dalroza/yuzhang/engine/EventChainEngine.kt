/*
 * Runs multi-day event chains over a shared GameState. On each processDay call it may open new
 * chains, ages every active chain, applies that chain's daily side effect, and moves it through
 * WARNING, ESCALATION and CRISIS to FAILED whenever that stage's day counter runs out. At any
 * point the player can end an active chain through resolveChain with an approach key, and
 * getApproaches lists the keys offered for each type. Chain kind is a plain type string, and stage
 * is stored as a string that is parsed back into EventChainStage. Every effect is applied in place
 * to the state's inmates, guards, gangs, facilities and prison counters, and finished chains are
 * purged from state.eventChains at the end of processDay.
 */
package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.config.GuardType
import com.dalroza.yuzhang.config.StaffType
import com.dalroza.yuzhang.data.EventChainEntity
import com.dalroza.yuzhang.data.EventChainStage
import com.dalroza.yuzhang.data.FacilityEntity
import com.dalroza.yuzhang.data.GameState
import com.dalroza.yuzhang.data.GuardEntity
import com.dalroza.yuzhang.data.InmateEntity

/**
 * Declares no fields of its own. Every method reads and writes the GameState passed in, so one
 * instance can serve any number of states.
 */
class EventChainEngine {

    /**
     * Simulates one day in order: trigger checks, then aging of every active chain, then cleanup.
     * It returns one ChainTransition for each chain whose stage changed today. Triggers run before
     * the loop, so a chain opened today is also aged today: a 5-day warning already shows 4 after
     * its first call.
     */
    fun processDay(state: GameState): List<ChainTransition> {
        val transitions = mutableListOf<ChainTransition>()
        checkTriggers(state)
        checkReformStoryTriggers(state)
        checkGuardStoryTriggers(state)
        // filter builds a snapshot list. A chain ended inside the loop stays in state.eventChains
        // until cleanupChains runs below.
        for (chain in state.eventChains.filter { it.isActive }) {
            // An unparseable stage string falls back to WARNING, here and in advanceChain alike. A
            // corrupt stage is therefore reported and advanced as a warning.
            val oldStage = try { EventChainStage.valueOf(chain.stage) } catch (e: Exception) { EventChainStage.WARNING }
            advanceChain(state, chain)
            val newStage = try { EventChainStage.valueOf(chain.stage) } catch (e: Exception) { EventChainStage.WARNING }
            // A change only happens on the day a counter reaches zero. A move to FAILED is
            // reported too, but cleanupChains removes that chain before this method returns, so
            // the caller gets a chain object that is no longer in state.eventChains.
            if (oldStage != newStage) {
                transitions.add(ChainTransition(chain, oldStage, newStage))
                // Marks the chain as having an unseen change. New chains and failed chains set the
                // same flag themselves.
                chain.alertPending = true
            }
        }
        // Runs after the loop, so chains that failed today are recorded in transitions before they
        // are dropped.
        cleanupChains(state)
        return transitions
    }

    /**
     * Rolls independently for six chain types each day. A roll only happens when its state
     * condition holds and no active chain of that type exists, so these checks never open a second
     * concurrent chain of one type. Several different types can still start on the same day.
     */
    private fun checkTriggers(state: GameState) {
        if (state.gangs.size >= 2) {
            // Each rivalry is expected to be listed on both gangs, so the summed counts are halved
            // with integer division. If A lists "2" and B lists "1", (1+1)/2 = 1 and the roll can
            // happen. A one-sided listing gives 1/2 = 0 and never triggers.
            val rivalryScore = state.gangs.sumOf { gang -> gang.rivalGangIds.split(",").filter { it.isNotBlank() }.size } / 2
            if (rivalryScore > 0 && !state.eventChains.any { it.type == "GANG_WAR" && it.isActive }) {
                // This is a 4% chance per qualifying day. startGangWarChain can still open nothing
                // if the chosen rival id matches no gang.
                if (kotlin.random.Random.nextFloat() < 0.04f) {
                    startGangWarChain(state)
                }
            }
        }
        // Needs contraband of 60 or more together with a securityLevel below 6; either one alone
        // does nothing.
        if (state.prison.contrabandLevel >= 60 && state.securityLevel < 6) {
            if (!state.eventChains.any { it.type == "ESCAPE_PLOT" && it.isActive }) {
                if (kotlin.random.Random.nextFloat() < 0.035f) {
                    startEscapePlotChain(state)
                }
            }
        }
        // Media heat of 50 or more gives a 4% daily chance.
        if (state.prison.mediaHeat >= 50) {
            if (!state.eventChains.any { it.type == "MEDIA_STORM" && it.isActive }) {
                if (kotlin.random.Random.nextFloat() < 0.04f) {
                    startMediaStormChain(state)
                }
            }
        }
        if (state.inmates.size >= 2) {
            // Two distinct inmates are drawn at random. The second draw excludes the first by id.
            val inmate1 = state.inmates.randomOrNull()
            val inmate2 = state.inmates.filter { it.id != inmate1?.id }.randomOrNull()
            if (inmate1 != null && inmate2 != null) {
                // A pair qualifies if both have behavior above 50, or if it is a veteran and
                // newcomer pair: inmate1 over 100 days served and inmate2 under 30. The second
                // clause is only tested in that one order.
                if ((inmate1.behavior > 50 && inmate2.behavior > 50) || (inmate1.daysServed > 100 && inmate2.daysServed < 30)) {
                    if (!state.eventChains.any { it.type == "PRISONER_RELATIONSHIP" && it.isActive }) {
                        if (kotlin.random.Random.nextFloat() < 0.03f) {
                            startPrisonerRelationshipChain(state, inmate1, inmate2)
                        }
                    }
                }
            }
        }
        // Any facility below condition 30 qualifies. The facility actually used is picked at
        // random only after the 3.5% roll succeeds.
        val distressedFacilities = state.facilities.filter { it.condition < 30f }
        if (distressedFacilities.isNotEmpty() && !state.eventChains.any { it.type == "FACILITY_CRISIS" && it.isActive }) {
            if (kotlin.random.Random.nextFloat() < 0.035f) {
                val facility = distressedFacilities.random()
                startFacilityCrisisChain(state, facility)
            }
        }
        // Only inmates who are working and whose workType contains this text count. The replace
        // resolution assigns "合同工作", which matches.
        val workingInmates = state.inmates.filter { it.isWorking && it.workType.contains("合同") }
        if (workingInmates.isNotEmpty()) {
            // find returns the first inmate below behavior 40 in list order, not a random one, so
            // the same inmate keeps being chosen while they stay first.
            val problematicInmate = workingInmates.find { it.behavior < 40f }
            if (problematicInmate != null && !state.eventChains.any { it.type == "CONTRACT_CONFLICT" && it.isActive }) {
                if (kotlin.random.Random.nextFloat() < 0.03f) {
                    startContractConflictChain(state, problematicInmate)
                }
            }
        }
    }

    /**
     * Picks a gang that lists rivals, then one of its rival ids at random, and opens a 5-day
     * warning naming both gangs.
     */
    private fun startGangWarChain(state: GameState) {
        val gang1 = state.gangs.filter { it.rivalGangIds.isNotBlank() }.randomOrNull() ?: return
        val rivalIds = gang1.rivalGangIds.split(",").filter { it.isNotBlank() }
        val gang2Id = rivalIds.randomOrNull() ?: return
        // Returns without a chain if the rival id is not a number or matches no gang, so the day's
        // successful roll is lost.
        val gang2 = state.gangs.find { it.id == gang2Id.toIntOrNull() } ?: return
        // The id combines the day counter with both gang ids; day 120 with gangs 3 and 7 gives
        // chain-gangwar-120-3-7. resolveChain looks chains up by this id.
        val chain = EventChainEntity(
            id = "chain-gangwar-${state.prison.totalDays}-${gang1.id}-${gang2.id}",
            type = "GANG_WAR",
            stage = "WARNING",
            title = "帮派火并预警",
            description = "${gang1.name}帮与${gang2.name}帮的敌对关系正在升温。放风场和食堂出现两帮对峙，若不加干预，可能在近日爆发大规模冲突。",
            daysRemaining = 5,
            maxDays = 5,
            isActive = true,
            alertPending = true,
            relatedGangId = gang1.id,
            relatedGangId2 = gang2.id
        )
        state.eventChains.add(chain)
    }

    /**
     * Opens a 6-day escape plot around one suspect. Later stages and the snitch resolution look
     * that suspect up by id.
     */
    private fun startEscapePlotChain(state: GameState) {
        val candidates = state.inmates.filter {
            // A suspect is any gang member (gangId other than -1) or any inmate with behavior
            // below 35.
            it.gangId != -1 || it.behavior < 35f
        }
        // If no inmate qualifies, the successful roll is wasted and no chain opens.
        val suspect = candidates.randomOrNull() ?: return
        val chain = EventChainEntity(
            id = "chain-escape-${state.prison.totalDays}-${suspect.id}",
            type = "ESCAPE_PLOT",
            stage = "WARNING",
            title = "越狱图谋风声",
            description = "线报显示有人正在密谋越狱。${suspect.name} 被多次目击在围墙和仓库附近徘徊，与其接触过的囚犯近期行为异常。",
            daysRemaining = 6,
            maxDays = 6,
            isActive = true,
            alertPending = true,
            relatedInmateId = suspect.id
        )
        state.eventChains.add(chain)
    }

    /**
     * Has no related entity, so its id holds only the day counter and its effects touch only
     * prison-wide values.
     */
    private fun startMediaStormChain(state: GameState) {
        val chain = EventChainEntity(
            id = "chain-media-${state.prison.totalDays}",
            type = "MEDIA_STORM",
            stage = "WARNING",
            title = "媒体关注升温",
            description = "外部媒体对本监区的关注度迅速上升。任何事故、囚徒投诉或设施问题都可能被放大为全国性新闻，公众信任面临考验。",
            daysRemaining = 7,
            maxDays = 7,
            isActive = true,
            alertPending = true
        )
        state.eventChains.add(chain)
    }

    /**
     * Stores both inmate ids. Inmate1 is the one whose behavior steers the daily influence on
     * inmate2.
     */
    private fun startPrisonerRelationshipChain(state: GameState, inmate1: InmateEntity, inmate2: InmateEntity) {
        // The mentor wording in the title and description depends only on inmate1 having more than
        // 100 days served. A pair that qualified as 150 and 20 days gets the mentor text; a pair
        // that qualified on behavior alone, with inmate1 at 80 days, gets the friend text.
        val chain = EventChainEntity(
            id = "chain-relationship-${state.prison.totalDays}-${inmate1.id}-${inmate2.id}",
            type = "PRISONER_RELATIONSHIP",
            stage = "WARNING",
            title = "囚犯${if (inmate1.daysServed > 100) "师徒" else "朋友"}关系",
            description = "${inmate1.name}和${inmate2.name}建立了${if (inmate1.daysServed > 100) "师徒" else "朋友"}关系。这可能影响其他囚犯的行为，也可能成为改造的突破口。",
            daysRemaining = 6,
            maxDays = 6,
            isActive = true,
            alertPending = true,
            relatedInmateId = inmate1.id,
            relatedInmateId2 = inmate2.id
        )
        state.eventChains.add(chain)
    }

    /**
     * Stores only the facility id. Later stages and the resolution re-find the facility by id and
     * skip its changes if it is gone.
     */
    private fun startFacilityCrisisChain(state: GameState, facility: FacilityEntity) {
        val chain = EventChainEntity(
            id = "chain-facility-${state.prison.totalDays}-${facility.id}",
            type = "FACILITY_CRISIS",
            stage = "WARNING",
            title = "${facility.type}危机",
            description = "${facility.type}的状况持续恶化，条件评分已降至危险水平。若不立即维修，可能导致设施瘫痪甚至安全事故。",
            daysRemaining = 5,
            maxDays = 5,
            isActive = true,
            alertPending = true,
            relatedFacilityId = facility.id
        )
        state.eventChains.add(chain)
    }

    /**
     * Ties the chain to the one inmate found by the trigger. That inmate is penalised daily and
     * removed from work at the crisis stage.
     */
    private fun startContractConflictChain(state: GameState, inmate: InmateEntity) {
        val chain = EventChainEntity(
            id = "chain-contract-${state.prison.totalDays}-${inmate.id}",
            type = "CONTRACT_CONFLICT",
            stage = "WARNING",
            title = "合同囚犯冲突",
            description = "参与合同的囚犯${inmate.name}行为出现问题，影响了产品质量和交付进度。外包方提出警告，可能引发合同违约。",
            daysRemaining = 5,
            maxDays = 5,
            isActive = true,
            alertPending = true,
            relatedInmateId = inmate.id
        )
        state.eventChains.add(chain)
    }

    /**
     * Ages the chain by one day and applies its daily pressure, then moves it on only when the
     * counter has reached zero. Each stage handler resets daysRemaining, to 4 for escalation and 3
     * for crisis. A 5-day chain therefore escalates on its fifth aging, reaches crisis four agings
     * later and fails three after that: twelve agings in all if never resolved, and maxDays plus 7
     * in general.
     */
    private fun advanceChain(state: GameState, chain: EventChainEntity) {
        // The decrement comes before the pressure call and the stage check, so pressure also runs
        // on the day the stage changes.
        chain.daysRemaining--
        applyActivePressure(state, chain)

        // Pressure never changes the stage, so this is still the stage the chain began the day
        // with.
        val stage = try { EventChainStage.valueOf(chain.stage) } catch (e: Exception) { EventChainStage.WARNING }
        when (stage) {
            EventChainStage.WARNING -> {
                if (chain.daysRemaining <= 0) {
                    // The zero check is <= rather than ==, so a counter pushed below zero by some
                    // other change still advances the chain.
                    escalateToEscalation(state, chain)
                }
            }
            EventChainStage.ESCALATION -> {
                if (chain.daysRemaining <= 0) {
                    escalateToCrisis(state, chain)
                }
            }
            EventChainStage.CRISIS -> {
                if (chain.daysRemaining <= 0) {
                    // Only reached after the full CRISIS countdown. Resolving before then avoids
                    // every failure penalty.
                    failChain(state, chain)
                }
            }
            else -> {}
        }
    }

    /**
     * Applies the daily side effect of an active chain, chosen by type. Each return only leaves
     * this method: when the related entity is gone the effect is skipped, and advanceChain still
     * goes on to the stage check. Values stay clamped to 0..100.
     */
    private fun applyActivePressure(state: GameState, chain: EventChainEntity) {
        when (chain.type) {
            "GANG_WAR" -> {
                // Adds one point per active day, so an unresolved twelve-day war adds 12
                // contraband on top of the escalation jump.
                state.prison.contrabandLevel = (state.prison.contrabandLevel + 1).coerceAtMost(100)
            }
            "ESCAPE_PLOT" -> {
                // Only applies when securityLevel is below 4. Every inmate with behavior under 40
                // then loses 1 morale a day.
                if (state.securityLevel < 4) {
                    state.inmates.filter { it.behavior < 40f }.forEach {
                        it.morale = (it.morale - 1f).coerceAtLeast(0f)
                    }
                }
            }
            "MEDIA_STORM" -> {
                // Heat rises by 1 a day, which can keep the MEDIA_STORM trigger condition (heat 50
                // or more) met after this chain ends.
                state.prison.mediaHeat = (state.prison.mediaHeat + 1).coerceAtMost(100)
            }
            "FACILITY_CRISIS" -> {
                val facility = state.facilities.find { it.id == chain.relatedFacilityId } ?: return
                // Condition drops 2 per aging. A facility at 28 when the chain opens reaches 18
                // after the five warning agings, and escalation then takes it to 8.
                facility.condition = (facility.condition - 2f).coerceAtLeast(0f)
                // Only the first three inmates in list order whose workType equals the facility
                // type lose morale.
                state.inmates.filter { it.workType == facility.type }.take(3).forEach {
                    it.morale = (it.morale - 1f).coerceAtLeast(0f)
                }
            }
            "PRISONER_RELATIONSHIP" -> {
                val inmate1 = state.inmates.find { it.id == chain.relatedInmateId }
                val inmate2 = state.inmates.find { it.id == chain.relatedInmateId2 }
                // There is a 10% daily chance. Inmate1's behavior sets the direction: above 60,
                // inmate2 gains 1 behavior and 0.5 morale; otherwise inmate2 loses the same
                // amounts.
                if (inmate1 != null && inmate2 != null && kotlin.random.Random.nextFloat() < 0.1f) {
                    val influence = if (inmate1.behavior > 60f) 1f else -1f
                    inmate2.behavior = (inmate2.behavior + influence).coerceIn(0f, 100f)
                    inmate2.morale = (inmate2.morale + influence / 2).coerceIn(0f, 100f)
                }
            }
            "CONTRACT_CONFLICT" -> {
                val inmate = state.inmates.find { it.id == chain.relatedInmateId } ?: return
                if (kotlin.random.Random.nextFloat() < 0.12f) {
                    inmate.behavior = (inmate.behavior - 2f).coerceAtLeast(0f)
                    inmate.morale = (inmate.morale - 1f).coerceAtLeast(0f)
                }
            }
            "REFORM_STORY" -> {
                val inmate = state.inmates.find { it.id == chain.relatedInmateId } ?: return
                // The drain runs only while the stage is WARNING, at 10% a day. Later stages of
                // this type have no daily effect.
                if (chain.stage == "WARNING" && kotlin.random.Random.nextFloat() < 0.1f) {
                    inmate.morale = (inmate.morale - 1f).coerceAtLeast(0f)
                }
            }
            "GUARD_STORY" -> {
                val guard = state.guards.find { it.id == chain.relatedGuardId } ?: return
                // Same pattern as the reform story, at 8% a day and on the guard's morale.
                if (chain.stage == "WARNING" && kotlin.random.Random.nextFloat() < 0.08f) {
                    guard.morale = (guard.morale - 1f).coerceAtLeast(0f)
                }
            }
        }
    }

    /**
     * Does nothing while a reform story is active.
     */
    private fun checkReformStoryTriggers(state: GameState) {
        if (state.eventChains.any { it.type == "REFORM_STORY" && it.isActive }) return
        // A candidate must be NON_VIOLENT with morale of at least 40 and behavior of at least 50.
        val candidates = state.inmates.filter {
            it.type == "NON_VIOLENT" && it.morale >= 40f && it.behavior >= 50f
        }
        // Blocked before prison day 14. The candidate is drawn before the 5% roll, so a failed
        // roll simply discards the draw.
        if (candidates.isNotEmpty() && state.prison.day >= 14) {
            val candidate = candidates.random()
            if (kotlin.random.Random.nextFloat() < 0.05f) {
                startReformStoryChain(state, candidate)
            }
        }
    }

    private fun startReformStoryChain(state: GameState, inmate: InmateEntity) {
        val chain = EventChainEntity(
            id = "chain-reform-${state.prison.totalDays}-${inmate.id}",
            type = "REFORM_STORY",
            stage = "WARNING",
            title = "改造故事：${inmate.name}的转变",
            description = "${inmate.name}（${inmate.age}岁）因${inmate.backgroundStory.ifEmpty { "不详" }}入狱。他表现良好，似乎有改过自新的意愿。你需要决定是否给予信任和机会。",
            daysRemaining = 7,
            maxDays = 7,
            isActive = true,
            alertPending = true,
            relatedInmateId = inmate.id
        )
        state.eventChains.add(chain)
    }

    /**
     * Follows the same pattern as the reform story, but for guards, from prison day 21 and at a 4%
     * chance.
     */
    private fun checkGuardStoryTriggers(state: GameState) {
        if (state.eventChains.any { it.type == "GUARD_STORY" && it.isActive }) return
        val candidates = state.guards.filter {
            // Only skilled, motivated guards qualify: morale of at least 60 and skill of at least
            // 50.
            it.morale >= 60f && it.skill >= 50f
        }
        if (candidates.isNotEmpty() && state.prison.day >= 21) {
            val candidate = candidates.random()
            if (kotlin.random.Random.nextFloat() < 0.04f) {
                startGuardStoryChain(state, candidate)
            }
        }
    }

    private fun startGuardStoryChain(state: GameState, guard: GuardEntity) {
        // guard.type is first matched against GuardType names. If none matches it goes to
        // StaffType.valueOf, which throws IllegalArgumentException for a name in neither enum, so
        // guard.type must name an entry of one of them.
        val chain = EventChainEntity(
            id = "chain-guard-${state.prison.totalDays}-${guard.id}",
            type = "GUARD_STORY",
            stage = "WARNING",
            title = "警卫故事：${guard.name}的请求",
            description = "${guard.name}（${GuardType.entries.firstOrNull { it.name == guard.type }?.displayName ?: StaffType.valueOf(guard.type).displayName}）工作表现出色，他向你提出一个请求。这可能是培养优秀下属的机会，也可能是一个陷阱。",
            daysRemaining = 5,
            maxDays = 5,
            isActive = true,
            alertPending = true,
            relatedGuardId = guard.id
        )
        state.eventChains.add(chain)
    }

    /**
     * Moves a chain into ESCALATION, rewrites its title and description, and applies a one-off
     * effect for its type. Related entities are re-found by id, and each name falls back to a
     * placeholder when the entity is gone.
     */
    private fun escalateToEscalation(state: GameState, chain: EventChainEntity) {
        chain.stage = "ESCALATION"
        // This chain has already been aged today, so the new counter starts counting down on the
        // next processDay call and ESCALATION lasts four agings.
        chain.daysRemaining = 4

        when (chain.type) {
            "GANG_WAR" -> {
                val gang1 = state.gangs.find { it.id == chain.relatedGangId }
                val gang2 = state.gangs.find { it.id == chain.relatedGangId2 }
                chain.title = "帮派冲突升级"
                chain.description = "${gang1?.name ?: "某"}帮与${gang2?.name ?: "另一"}帮成员开始在公共区域携带自制武器，普通囚犯避之不及。违禁品网络明显活跃。"
                state.prison.contrabandLevel = (state.prison.contrabandLevel + 10).coerceAtMost(100)
                // Every inmate loses 2 morale, not only the members of the two gangs.
                state.inmates.forEach { it.morale = (it.morale - 2f).coerceAtLeast(0f) }
            }
            "ESCAPE_PLOT" -> {
                chain.title = "越狱准备确认"
                chain.description = "警卫在围墙外侧发现可疑脚印和绳索痕迹，仓库区也出现工具缺失。计划似乎进入倒计时，安保等级临时下降。"
                // Only the drill score drops here; securityLevel itself is not changed.
                state.prison.securityDrillScore = (state.prison.securityDrillScore - 5).coerceAtLeast(0)
            }
            "MEDIA_STORM" -> {
                chain.title = "记者围堵"
                chain.description = "多家媒体记者在监狱外架设设备，社交媒体开始出现匿名投诉。任何小事件都会成为头条，监管处已来电询问。"
                // Reputation and trust each floor at 0. A reputation of 3 ends at 0, not -1.
                state.prison.reputation = (state.prison.reputation - 4).coerceAtLeast(0)
                state.prison.publicTrust = (state.prison.publicTrust - 2).coerceAtLeast(0)
            }
            "PRISONER_RELATIONSHIP" -> {
                val inmate1 = state.inmates.find { it.id == chain.relatedInmateId }
                val inmate2 = state.inmates.find { it.id == chain.relatedInmateId2 }
                chain.title = "关系深化"
                chain.description = "${inmate1?.name ?: "囚犯A"}和${inmate2?.name ?: "囚犯B"}的关系从${chain.description.split("\"")[0]}发展为更深层的联系。这可能成为改造的突破口，也可能引发群体效应。"
                if (inmate1 != null) {
                    inmate1.behavior = (inmate1.behavior + 5f).coerceAtMost(100f)
                    inmate1.morale = (inmate1.morale + 8f).coerceAtMost(100f)
                }
                if (inmate2 != null) {
                    inmate2.behavior = (inmate2.behavior + 3f).coerceAtMost(100f)
                    inmate2.morale = (inmate2.morale + 5f).coerceAtMost(100f)
                }
            }
            "FACILITY_CRISIS" -> {
                // If the facility is gone, the title uses a placeholder and the condition cut
                // below is skipped.
                val facility = state.facilities.find { it.id == chain.relatedFacilityId }
                chain.title = "${facility?.type ?: "设施"}紧急状况"
                chain.description = "${facility?.type ?: "该设施"}的状况急剧恶化，已经影响到正常运营。囚犯抱怨增多，安全事故风险上升。"
                if (facility != null) {
                    facility.condition = (facility.condition - 10f).coerceAtLeast(0f)
                }
                // When the facility is gone this compares workType with null, so no inmate with a
                // set workType is hit. Otherwise the first five matching inmates lose 5 morale and
                // 3 behavior.
                state.inmates.filter { it.workType == facility?.type }.take(5).forEach {
                    it.morale = (it.morale - 5f).coerceAtLeast(0f)
                    it.behavior = (it.behavior - 3f).coerceAtLeast(0f)
                }
            }
            "CONTRACT_CONFLICT" -> {
                val inmate = state.inmates.find { it.id == chain.relatedInmateId }
                chain.title = "合同违约风险"
                chain.description = "外包方发出最后通牒：如果${inmate?.name ?: "该囚犯"}的行为问题在48小时内不改善，将终止合同并追究责任。"
                if (inmate != null) {
                    inmate.behavior = (inmate.behavior - 5f).coerceAtLeast(0f)
                    inmate.mentalState = (inmate.mentalState + 10f).coerceAtMost(100f)
                }
                // Money has no floor here or anywhere else in this class, so charges like this one
                // can take it below zero.
                state.prison.money -= 500
            }
            "REFORM_STORY" -> {
                // For this type escalation is a positive turn, giving gains to the inmate and +2
                // to reformSuccessRate rather than a penalty.
                val inmate = state.inmates.find { it.id == chain.relatedInmateId }
                chain.title = "${inmate?.name ?: "囚犯"}的进步"
                chain.description = "你给予了${inmate?.name ?: "该囚犯"}信任和机会。他开始积极参与教育和劳动，行为评分明显上升，其他囚犯也受到了鼓舞。"
                if (inmate != null) {
                    inmate.behavior = (inmate.behavior + 10f).coerceAtMost(100f)
                    inmate.morale = (inmate.morale + 15f).coerceAtMost(100f)
                }
                state.prison.reformSuccessRate = (state.prison.reformSuccessRate + 2f).coerceAtMost(100f)
            }
            "GUARD_STORY" -> {
                // Also positive: the guard gains morale and skill if still present.
                val guard = state.guards.find { it.id == chain.relatedGuardId }
                chain.title = "${guard?.name ?: "警卫"}的表现"
                chain.description = "你批准了${guard?.name ?: "该警卫"}的请求。他工作更加投入，成功化解了几次潜在冲突，其他警卫也开始效仿他的专业精神。"
                if (guard != null) {
                    guard.morale = (guard.morale + 10f).coerceAtMost(100f)
                    guard.skill = (guard.skill + 5f).coerceAtMost(100f)
                }
                // Two other guards, the first two in list order, each gain 3 morale.
                state.guards.filter { it.id != chain.relatedGuardId }.take(2).forEach {
                    it.morale = (it.morale + 3f).coerceAtMost(100f)
                }
            }
        }
    }

    /**
     * Enters the final stage with a 3-day counter. When it reaches zero failChain ends the chain,
     * so this stage is the last window to resolve it. The one-off effects here are mostly the
     * largest so far for each type.
     */
    private fun escalateToCrisis(state: GameState, chain: EventChainEntity) {
        chain.stage = "CRISIS"
        chain.daysRemaining = 3

        when (chain.type) {
            "GANG_WAR" -> {
                val gang1 = state.gangs.find { it.id == chain.relatedGangId }
                chain.title = "帮派全面火并"
                chain.description = "食堂爆发大规模械斗，${gang1?.name ?: "帮派"}帮与敌对帮派动用桌椅和自制武器，多间设施受损，必须立即镇压。"
                // Counters are raised directly: three fights and one riot. The incident-free
                // streak resets to 0.
                state.prison.totalFights += 3
                state.prison.totalRiots += 1
                state.prison.daysWithoutIncident = 0
                state.inmates.forEach {
                    it.morale = (it.morale - 15f).coerceAtLeast(0f)
                    it.behavior = (it.behavior - 8f).coerceAtLeast(0f)
                }
                // A single random facility of any type loses 20 condition. Nothing happens if
                // there are no facilities.
                state.facilities.randomOrNull()?.let {
                    it.condition = (it.condition - 20f).coerceAtLeast(0f)
                }
                state.guards.forEach {
                    it.fatigue = (it.fatigue + 6f).coerceAtMost(100f)
                }
            }
            "ESCAPE_PLOT" -> {
                // The suspect's name is only used for the text. The escape count below rises
                // whether or not the suspect still exists.
                val suspect = state.inmates.find { it.id == chain.relatedInmateId }
                chain.title = "越狱行动"
                chain.description = "${suspect?.name ?: "数名囚犯"} 趁夜翻越围墙，警卫正在追捕。若不及时补漏，可能引发连环越狱企图。"
                // Escapes are counted here and again on failure, so a plot that is never resolved
                // adds 4 in total.
                state.prison.totalPrisonersEscaped += 2
                state.prison.daysWithoutIncident = 0
                state.prison.reputation = (state.prison.reputation - 12).coerceAtLeast(0)
                state.prison.publicTrust = (state.prison.publicTrust - 8).coerceAtLeast(0)
            }
            "MEDIA_STORM" -> {
                chain.title = "舆论危机"
                chain.description = "一篇深度报道将本监区描述成「失控的牢笼」，配图是旧设施照片和匿名囚犯访谈。公众信任骤降，上级要求限期整改。"
                state.prison.publicTrust = (state.prison.publicTrust - 20).coerceAtLeast(0)
                // Heat rises while trust falls: heat 60 becomes 85 and trust 30 becomes 10, which
                // keeps the media trigger condition met.
                state.prison.mediaHeat = (state.prison.mediaHeat + 25).coerceAtMost(100)
                state.prison.reputation = (state.prison.reputation - 6).coerceAtLeast(0)
            }
            "PRISONER_RELATIONSHIP" -> {
                val inmate1 = state.inmates.find { it.id == chain.relatedInmateId }
                val inmate2 = state.inmates.find { it.id == chain.relatedInmateId2 }
                chain.title = "关系冲突"
                chain.description = "${inmate1?.name ?: "囚犯A"}和${inmate2?.name ?: "囚犯B"}的关系出现了冲突。可能是因为资源竞争、理念不合，或者外部压力。这可能导致暴力事件。"
                if (inmate1 != null) {
                    inmate1.behavior = (inmate1.behavior - 10f).coerceAtLeast(0f)
                    inmate1.morale = (inmate1.morale - 8f).coerceAtLeast(0f)
                }
                if (inmate2 != null) {
                    inmate2.behavior = (inmate2.behavior - 8f).coerceAtLeast(0f)
                    inmate2.morale = (inmate2.morale - 5f).coerceAtLeast(0f)
                }
                // Adds one extra fight with a 30% chance.
                if (kotlin.random.Random.nextFloat() < 0.3f) {
                    state.prison.totalFights++
                }
            }
            "FACILITY_CRISIS" -> {
                val facility = state.facilities.find { it.id == chain.relatedFacilityId }
                chain.title = "${facility?.type ?: "设施"}瘫痪"
                chain.description = "${facility?.type ?: "该设施"}已经完全瘫痪，无法继续使用。囚犯的不满情绪高涨，可能引发骚乱。"
                if (facility != null) {
                    // The facility is forced to 0 condition and marked non-operational, whatever
                    // its condition was.
                    facility.condition = 0f
                    facility.isOperational = false
                }
                // Unlike escalation, every matching worker is hit, not just the first few.
                state.inmates.filter { it.workType == facility?.type }.forEach {
                    it.morale = (it.morale - 15f).coerceAtLeast(0f)
                    it.behavior = (it.behavior - 10f).coerceAtLeast(0f)
                }
                // Adds a riot with a 40% chance.
                if (kotlin.random.Random.nextFloat() < 0.4f) {
                    state.prison.totalRiots++
                }
            }
            "CONTRACT_CONFLICT" -> {
                val inmate = state.inmates.find { it.id == chain.relatedInmateId }
                chain.title = "合同终止"
                chain.description = "外包方已经终止了与${inmate?.name ?: "该囚犯"}的合同，并要求赔偿。其他外包方也在重新考虑合作关系，监狱的收入面临严重威胁。"
                if (inmate != null) {
                    inmate.behavior = (inmate.behavior - 15f).coerceAtLeast(0f)
                    inmate.morale = (inmate.morale - 10f).coerceAtLeast(0f)
                    // The inmate is taken off work. With workType emptied they no longer match the
                    // contract trigger.
                    inmate.isWorking = false
                    inmate.workType = ""
                }
                state.prison.reputation = (state.prison.reputation - 8).coerceAtLeast(0)
                state.prison.money -= 1000
            }
            "REFORM_STORY" -> {
                val inmate = state.inmates.find { it.id == chain.relatedInmateId }
                chain.title = "${inmate?.name ?: "囚犯"}的考验"
                chain.description = "${inmate?.name ?: "该囚犯"}的改造遇到了考验：他的旧帮派成员威胁他，或者他收到了家里的坏消息。他现在需要你的支持和指导。"
                if (inmate != null) {
                    inmate.morale = (inmate.morale - 10f).coerceAtLeast(0f)
                    inmate.mentalState = (inmate.mentalState + 15f).coerceAtMost(100f)
                }
            }
            "GUARD_STORY" -> {
                val guard = state.guards.find { it.id == chain.relatedGuardId }
                chain.title = "${guard?.name ?: "警卫"}的抉择"
                chain.description = "${guard?.name ?: "该警卫"}面临一个艰难的抉择：他的家人需要他，或者他收到了其他监狱的挖角。他的去留取决于你的行动。"
                if (guard != null) {
                    guard.loyalty = (guard.loyalty - 10f).coerceAtLeast(0f)
                    // The morale cut only applies above 30, so a guard at 30 or below keeps their
                    // morale. Loyalty always falls by 10.
                    if (guard.morale > 30f) {
                        guard.morale = (guard.morale - 5f).coerceAtLeast(0f)
                    }
                }
            }
        }
    }

    /**
     * Ends an unresolved chain at the close of CRISIS: the stage becomes FAILED, the chain goes
     * inactive and is flagged, and it takes its type's failure penalties. cleanupChains removes it
     * at the end of the same processDay.
     */
    private fun failChain(state: GameState, chain: EventChainEntity) {
        chain.stage = "FAILED"
        chain.isActive = false
        chain.alertPending = true

        when (chain.type) {
            "GANG_WAR" -> {
                chain.title = "火并失控"
                chain.description = "帮派冲突持续未解，监管处介入调查，上级对监狱管理能力产生质疑。"
                state.prison.reputation = (state.prison.reputation - 12).coerceAtLeast(0)
                state.prison.publicTrust = (state.prison.publicTrust - 8).coerceAtLeast(0)
            }
            "ESCAPE_PLOT" -> {
                chain.title = "越狱已成定局"
                chain.description = "围墙缺口和内部接应未被根除，多名囚犯成功脱逃，社会影响恶劣。"
                state.prison.totalPrisonersEscaped += 2
                state.prison.publicTrust = (state.prison.publicTrust - 15).coerceAtLeast(0)
                state.prison.reputation = (state.prison.reputation - 10).coerceAtLeast(0)
            }
            "MEDIA_STORM" -> {
                chain.title = "全国性负面新闻"
                chain.description = "舆论风暴席卷全国，监管预算被冻结审查，监狱成为反面典型。"
                // Stacks with the crisis-stage hits: a media storm that is never resolved costs 24
                // reputation and 32 trust in total, counting the escalation cut as well.
                state.prison.reputation = (state.prison.reputation - 18).coerceAtLeast(0)
                state.prison.publicTrust = (state.prison.publicTrust - 12).coerceAtLeast(0)
                state.prison.mediaHeat = (state.prison.mediaHeat + 15).coerceAtMost(100)
            }
            "PRISONER_RELATIONSHIP" -> {
                val inmate1 = state.inmates.find { it.id == chain.relatedInmateId }
                val inmate2 = state.inmates.find { it.id == chain.relatedInmateId2 }
                chain.title = "关系破裂"
                chain.description = "${inmate1?.name ?: "囚犯A"}和${inmate2?.name ?: "囚犯B"}的关系彻底破裂，演变为敌对。这可能引发长期的冲突和暴力事件。"
                if (inmate1 != null) {
                    inmate1.behavior = (inmate1.behavior - 15f).coerceAtLeast(0f)
                    inmate1.morale = (inmate1.morale - 10f).coerceAtLeast(0f)
                }
                if (inmate2 != null) {
                    inmate2.behavior = (inmate2.behavior - 10f).coerceAtLeast(0f)
                    inmate2.morale = (inmate2.morale - 8f).coerceAtLeast(0f)
                }
                // Two fights are added outright here, unlike the 30% chance at the crisis stage.
                state.prison.totalFights += 2
            }
            "FACILITY_CRISIS" -> {
                val facility = state.facilities.find { it.id == chain.relatedFacilityId }
                chain.title = "${facility?.type ?: "设施"}报废"
                chain.description = "${facility?.type ?: "该设施"}已经完全报废，需要重建。这不仅损失了资产，还影响了监狱的正常运营。"
                if (facility != null) {
                    facility.condition = 0f
                    facility.isOperational = false
                }
                // operationalEfficiency floors at 0; the 2000 money charge has no floor.
                state.prison.operationalEfficiency = (state.prison.operationalEfficiency - 10f).coerceAtLeast(0f)
                state.prison.money -= 2000
            }
            "CONTRACT_CONFLICT" -> {
                val inmate = state.inmates.find { it.id == chain.relatedInmateId }
                chain.title = "合同全面终止"
                chain.description = "由于${inmate?.name ?: "该囚犯"}的问题，所有外包方都终止了合同。监狱失去了重要的收入来源，声誉也受到严重损害。"
                if (inmate != null) {
                    inmate.isWorking = false
                    inmate.workType = ""
                }
                state.prison.reputation = (state.prison.reputation - 15).coerceAtLeast(0)
                state.prison.publicTrust = (state.prison.publicTrust - 10).coerceAtLeast(0)
                state.prison.money -= 3000
            }
            "REFORM_STORY" -> {
                // The inmate's behavior, morale and reformProgress drop if they are still present.
                // The prison-wide rate falls either way.
                val inmate = state.inmates.find { it.id == chain.relatedInmateId }
                chain.title = "${inmate?.name ?: "囚犯"}的堕落"
                chain.description = "由于缺乏持续的关注和支持，${inmate?.name ?: "该囚犯"}重新回到了旧的行为模式。改造机会丧失，这是一个教训。"
                if (inmate != null) {
                    inmate.behavior = (inmate.behavior - 15f).coerceAtLeast(0f)
                    inmate.morale = (inmate.morale - 20f).coerceAtLeast(0f)
                    inmate.reformProgress = (inmate.reformProgress - 10f).coerceAtLeast(0f)
                }
                state.prison.reformSuccessRate = (state.prison.reformSuccessRate - 3f).coerceAtLeast(0f)
            }
            "GUARD_STORY" -> {
                val guard = state.guards.find { it.id == chain.relatedGuardId }
                chain.title = "${guard?.name ?: "警卫"}的离开"
                chain.description = "由于未能及时回应${guard?.name ?: "该警卫"}的需求，他选择了离职或调往其他监狱。失去了这位有潜力的警卫。"
                if (guard != null) {
                    // Morale is set straight to 0, and the guard stays in state.guards. The 5000
                    // is added to penaltyCosts rather than taken from money.
                    guard.morale = 0f
                }
                state.prison.penaltyCosts += 5000
            }
        }
    }

    /**
     * Ends an active chain by the player's choice. The type's resolver applies the effects of
     * approach, with any unlisted key falling to that resolver's else branch, and the chain is
     * then marked RESOLVED, inactive and flagged. Returns false and changes nothing if no active
     * chain has chainId. A resolved chain stays in the list until the next processDay cleanup.
     */
    fun resolveChain(state: GameState, chainId: String, approach: String): Boolean {
        // Requiring isActive means a chain that already failed or was resolved earlier cannot be
        // resolved a second time.
        val chain = state.eventChains.find { it.id == chainId && it.isActive } ?: return false
        when (chain.type) {
            "GANG_WAR" -> resolveGangWar(state, chain, approach)
            "ESCAPE_PLOT" -> resolveEscapePlot(state, chain, approach)
            "MEDIA_STORM" -> resolveMediaStorm(state, chain, approach)
            "PRISONER_RELATIONSHIP" -> resolvePrisonerRelationship(state, chain, approach)
            "CONTRACT_CONFLICT" -> resolveContractConflict(state, chain, approach)
            "REFORM_STORY" -> resolveReformStory(state, chain, approach)
            "GUARD_STORY" -> resolveGuardStory(state, chain, approach)
            "FACILITY_CRISIS" -> resolveFacilityCrisis(state, chain, approach)
        }
        // Resolution works at any stage, since no resolver reads the stage, so its effects do not
        // depend on how far the chain had advanced.
        chain.isActive = false
        chain.stage = "RESOLVED"
        chain.alertPending = true
        return true
    }

    /**
     * negotiate rewards both gangs and reputation; lockdown trades all inmates' morale and 400
     * money for weaker gangs; transfer strips two members from gang1; any other key gives only a
     * small contraband cut. Each gang change is skipped when that gang no longer exists.
     */
    private fun resolveGangWar(state: GameState, chain: EventChainEntity, approach: String) {
        val gang1 = state.gangs.find { it.id == chain.relatedGangId }
        val gang2 = state.gangs.find { it.id == chain.relatedGangId2 }
        when (approach) {
            "negotiate" -> {
                gang1?.let {
                    it.morale = (it.morale + 10f).coerceAtMost(100f)
                    it.resources = (it.resources + 10).coerceAtMost(100)
                }
                // This is a safe-call assignment, so when gang2 is null nothing is assigned.
                gang2?.morale = ((gang2?.morale ?: 0f) + 8f).coerceAtMost(100f)
                state.prison.reputation = (state.prison.reputation + 4).coerceAtMost(100)
                chain.title = "帮派谈判"
                chain.description = "通过调停让双方暂时停火，帮派关系缓和，声望有所提升。"
            }
            "lockdown" -> {
                // Every inmate pays the morale cost, not only gang members.
                state.inmates.forEach { it.morale = (it.morale - 10f).coerceAtLeast(0f) }
                gang1?.let { it.power = (it.power - 15).coerceAtLeast(0) }
                gang2?.let { it.power = (it.power - 10).coerceAtLeast(0) }
                state.prison.securityDrillScore = (state.prison.securityDrillScore + 5).coerceAtMost(100)
                state.prison.money -= 400
                chain.title = "火并镇压"
                chain.description = "全监封锁后冲突被强行平息，帮派势力受挫，但囚犯士气大幅下降。"
            }
            "transfer" -> {
                gang1?.let {
                    // The first two members of gang1 in list order are chosen, not its strongest
                    // ones.
                    val movedKey = state.inmates.filter { inmate -> inmate.gangId == it.id }.take(2)
                    movedKey.forEach { key -> transferOut(key) }
                    // The power cut applies in full even when fewer than two members were found.
                    it.power = (it.power - 25).coerceAtLeast(0)
                }
                gang2?.let { it.power = (it.power - 5).coerceAtLeast(0) }
                chain.title = "首脑转监"
                chain.description = "将冲突核心成员转往其他监区，直接削弱帮派动员能力。"
            }
            else -> {
                state.prison.contrabandLevel = (state.prison.contrabandLevel - 5).coerceAtLeast(0)
                chain.title = "火并平息"
                chain.description = "冲突自行降温，但未根除帮派敌意。"
            }
        }
    }

    /**
     * sweep and reinforce cost money and only touch prison counters. snitch weakens every gang
     * member's loyalty and rewards the suspect if still present. Any other key lowers contraband
     * by 5.
     */
    private fun resolveEscapePlot(state: GameState, chain: EventChainEntity, approach: String) {
        val suspect = state.inmates.find { it.id == chain.relatedInmateId }
        when (approach) {
            "sweep" -> {
                state.prison.contrabandLevel = (state.prison.contrabandLevel - 18).coerceAtLeast(0)
                state.prison.money -= 500
                chain.title = "清剿越狱工具"
                chain.description = "全面搜查查获绳索、金属片和地图，越狱计划破产。"
            }
            "reinforce" -> {
                state.prison.securityDrillScore = (state.prison.securityDrillScore + 10).coerceAtMost(100)
                state.prison.money -= 800
                chain.title = "围墙加固"
                chain.description = "连夜加固围墙和增加巡逻岗，潜在越狱者放弃行动。"
            }
            "snitch" -> {
                val gangMembers = state.inmates.filter { it.gangId != -1 }
                // Every inmate in any gang loses 8 loyalty, not only the suspect's associates.
                gangMembers.forEach { it.gangLoyalty = (it.gangLoyalty - 8f).coerceAtLeast(0f) }
                state.prison.securityDrillScore = (state.prison.securityDrillScore + 5).coerceAtMost(100)
                suspect?.let {
                    it.behavior = (it.behavior + 5f).coerceAtMost(100f)
                    // The suspect also received the general cut above if they belong to a gang, so
                    // a gang-member suspect loses 23 loyalty in total.
                    it.gangLoyalty = (it.gangLoyalty - 15f).coerceAtLeast(0f)
                }
                chain.title = "线人破局"
                chain.description = "利用内部线报精准瓦解越狱网络，安保体系得到加强。"
            }
            else -> {
                state.prison.contrabandLevel = (state.prison.contrabandLevel - 5).coerceAtLeast(0)
                chain.title = "越狱风险下降"
                chain.description = "图谋者暂时蛰伏，但风险未完全消除。"
            }
        }
    }

    /**
     * briefing gives the largest heat cut (25) for 600 money. reform raises reputation, trust and
     * every inmate's morale at no money cost. silence trades reputation for a smaller heat cut.
     * Any other key only lowers heat by 5.
     */
    private fun resolveMediaStorm(state: GameState, chain: EventChainEntity, approach: String) {
        when (approach) {
            "briefing" -> {
                state.prison.mediaHeat = (state.prison.mediaHeat - 25).coerceAtLeast(0)
                state.prison.publicTrust = (state.prison.publicTrust + 8).coerceAtMost(100)
                state.prison.money -= 600
                chain.title = "媒体说明会"
                chain.description = "主动公开整改措施和数据，媒体热度迅速下降，公众信任回升。"
            }
            "reform" -> {
                state.prison.reputation = (state.prison.reputation + 5).coerceAtMost(100)
                state.prison.publicTrust = (state.prison.publicTrust + 12).coerceAtMost(100)
                state.inmates.forEach { it.morale = (it.morale + 3f).coerceAtMost(100f) }
                chain.title = "整改示范"
                chain.description = "通过教育改造和设施升级展示诚意，舆论转向正面。"
            }
            "silence" -> {
                state.prison.mediaHeat = (state.prison.mediaHeat - 12).coerceAtLeast(0)
                state.prison.reputation = (state.prison.reputation - 4).coerceAtLeast(0)
                chain.title = "冷处理"
                chain.description = "拒绝回应让热度自然消退，但留下管理不透明印象。"
            }
            else -> {
                state.prison.mediaHeat = (state.prison.mediaHeat - 5).coerceAtLeast(0)
                chain.title = "舆论降温"
                chain.description = "媒体关注点转移，本监区暂时退出热搜。"
            }
        }
    }

    /**
     * Every branch raises the inmate's reformProgress, from +30 for trust down to +10 for the
     * fallback. Only trust also lifts the prison-wide reform rate.
     */
    private fun resolveReformStory(state: GameState, chain: EventChainEntity, approach: String) {
        val inmate = state.inmates.find { it.id == chain.relatedInmateId }
        when (approach) {
            "trust" -> {
                inmate?.let {
                    it.reformProgress = (it.reformProgress + 30f).coerceAtMost(100f)
                    it.behavior = (it.behavior + 20f).coerceAtMost(100f)
                    it.morale = (it.morale + 25f).coerceAtMost(100f)
                    // skillLevel is capped at 10 rather than the 100 used for the other stats.
                    it.skillLevel = (it.skillLevel + 2).coerceAtMost(10)
                }
                state.prison.reformSuccessRate = (state.prison.reformSuccessRate + 5f).coerceAtMost(100f)
                state.prison.money -= 300
                chain.title = "成功改造：${inmate?.name ?: "囚犯"}"
                chain.description = "${inmate?.name ?: "该囚犯"}通过你的信任和机会，成功完成了改造课程并获得了工作技能。这是一个改造的成功案例！"
            }
            "mentor" -> {
                inmate?.let {
                    it.reformProgress = (it.reformProgress + 20f).coerceAtMost(100f)
                    it.behavior = (it.behavior + 15f).coerceAtMost(100f)
                    it.morale = (it.morale + 20f).coerceAtMost(100f)
                }
                // The first three other inmates in list order each gain 5 morale.
                state.inmates.filter { it.id != chain.relatedInmateId }.take(3).forEach {
                    it.morale = (it.morale + 5f).coerceAtMost(100f)
                }
                chain.title = "导师计划成功"
                chain.description = "通过导师的指导，${inmate?.name ?: "该囚犯"}找到了人生的方向。其他囚犯也受到了鼓舞。"
            }
            "family" -> {
                inmate?.let {
                    it.reformProgress = (it.reformProgress + 25f).coerceAtMost(100f)
                    it.morale = (it.morale + 30f).coerceAtMost(100f)
                    // Family support lowers mentalState by 20, while the crisis and
                    // contract-escalation stages raise it.
                    it.mentalState = (it.mentalState - 20f).coerceAtLeast(0f)
                }
                state.prison.money -= 200
                chain.title = "家庭的力量"
                chain.description = "家人的支持和鼓励成为了${inmate?.name ?: "该囚犯"}改造的最大动力。他承诺要重新做人。"
            }
            else -> {
                inmate?.let {
                    it.reformProgress = (it.reformProgress + 10f).coerceAtMost(100f)
                    it.morale = (it.morale + 10f).coerceAtMost(100f)
                }
                chain.title = "改造进展"
                chain.description = "${inmate?.name ?: "该囚犯"}的改造取得了一些进展，但还需要持续关注。"
            }
        }
    }

    /**
     * support and mentor are rewards with no money cost, separate lowers both inmates, and any
     * other key gives small morale gains. Each change is skipped for an inmate who is gone.
     */
    private fun resolvePrisonerRelationship(state: GameState, chain: EventChainEntity, approach: String) {
        val inmate1 = state.inmates.find { it.id == chain.relatedInmateId }
        val inmate2 = state.inmates.find { it.id == chain.relatedInmateId2 }
        when (approach) {
            "support" -> {
                inmate1?.let {
                    it.behavior = (it.behavior + 15f).coerceAtMost(100f)
                    it.morale = (it.morale + 20f).coerceAtMost(100f)
                    it.reformProgress = (it.reformProgress + 15f).coerceAtMost(100f)
                }
                inmate2?.let {
                    it.behavior = (it.behavior + 10f).coerceAtMost(100f)
                    it.morale = (it.morale + 15f).coerceAtMost(100f)
                }
                // Excludes both partners by id, then takes the first three other inmates in list
                // order.
                state.inmates.filter { it.id != chain.relatedInmateId && it.id != chain.relatedInmateId2 }.take(3).forEach {
                    it.morale = (it.morale + 5f).coerceAtMost(100f)
                }
                chain.title = "正面关系建立"
                chain.description = "${inmate1?.name ?: "囚犯A"}和${inmate2?.name ?: "囚犯B"}的关系成为了改造的榜样。其他囚犯也受到了正面影响。"
            }
            "separate" -> {
                inmate1?.let { it.morale = (it.morale - 10f).coerceAtLeast(0f) }
                inmate2?.let {
                    it.morale = (it.morale - 8f).coerceAtLeast(0f)
                    it.behavior = (it.behavior - 5f).coerceAtLeast(0f)
                }
                chain.title = "关系分离"
                chain.description = "你选择了分离${inmate1?.name ?: "囚犯A"}和${inmate2?.name ?: "囚犯B"}。虽然避免了潜在风险，但也失去了正面关系带来的好处。"
            }
            "mentor" -> {
                // Inmate1 is treated as the mentor and inmate2 as the pupil, matching the
                // daysServed order that the trigger tests.
                inmate1?.let {
                    it.skillLevel = (it.skillLevel + 2).coerceAtMost(10)
                    it.leadership = (it.leadership + 10f).coerceAtMost(100f)
                }
                inmate2?.let {
                    it.reformProgress = (it.reformProgress + 20f).coerceAtMost(100f)
                    it.education = (it.education + 15f).coerceAtMost(100f)
                }
                chain.title = "师徒计划成功"
                chain.description = "${inmate1?.name ?: "老囚犯"}成为了${inmate2?.name ?: "新囚犯"}的导师。这种传承关系极大地促进了改造。"
            }
            else -> {
                inmate1?.let { it.morale = (it.morale + 5f).coerceAtMost(100f) }
                inmate2?.let { it.morale = (it.morale + 3f).coerceAtMost(100f) }
                chain.title = "关系观察"
                chain.description = "你选择了观察${inmate1?.name ?: "囚犯A"}和${inmate2?.name ?: "囚犯B"}的关系发展。目前看来，这种关系有正面效果。"
            }
        }
    }

    /**
     * Costs vary by approach: promote 500, support 400, train 600, and the fallback is free.
     * Promote and train also raise the drill score.
     */
    private fun resolveGuardStory(state: GameState, chain: EventChainEntity, approach: String) {
        val guard = state.guards.find { it.id == chain.relatedGuardId }
        when (approach) {
            "promote" -> {
                guard?.let {
                    it.skill = (it.skill + 15f).coerceAtMost(100f)
                    it.morale = (it.morale + 25f).coerceAtMost(100f)
                    it.loyalty = (it.loyalty + 20f).coerceAtMost(100f)
                    // experience is an integer capped at 100.
                    it.experience = (it.experience + 10).coerceAtMost(100)
                }
                state.prison.money -= 500
                state.prison.securityDrillScore = (state.prison.securityDrillScore + 5).coerceAtMost(100)
                chain.title = "晋升：${guard?.name ?: "警卫"}"
                chain.description = "${guard?.name ?: "该警卫"}被晋升为高级警卫，他的忠诚和技能都得到了提升。其他警卫也受到了激励。"
            }
            "support" -> {
                guard?.let {
                    it.morale = (it.morale + 30f).coerceAtMost(100f)
                    it.loyalty = (it.loyalty + 25f).coerceAtMost(100f)
                    it.skill = (it.skill + 10f).coerceAtMost(100f)
                }
                state.prison.money -= 400
                // Two other guards, the first in list order, gain 5 morale each.
                state.guards.filter { it.id != chain.relatedGuardId }.take(2).forEach {
                    it.morale = (it.morale + 5f).coerceAtMost(100f)
                }
                chain.title = "忠诚的部下"
                chain.description = "你的支持让${guard?.name ?: "该警卫"}倍感温暖。他现在是你的得力助手，工作更加投入。"
            }
            "train" -> {
                guard?.let {
                    it.skill = (it.skill + 20f).coerceAtMost(100f)
                    it.experience = (it.experience + 15).coerceAtMost(100)
                    it.morale = (it.morale + 15f).coerceAtMost(100f)
                }
                state.prison.money -= 600
                state.prison.securityDrillScore = (state.prison.securityDrillScore + 8).coerceAtMost(100)
                chain.title = "专业培训完成"
                chain.description = "${guard?.name ?: "该警卫"}完成了专业培训，成为了监狱的安保专家。整体安保水平提升。"
            }
            else -> {
                guard?.let {
                    it.morale = (it.morale + 10f).coerceAtMost(100f)
                    it.loyalty = (it.loyalty + 5f).coerceAtMost(100f)
                }
                chain.title = "警卫的感激"
                chain.description = "${guard?.name ?: "该警卫"}感谢你的关注。虽然你没有采取特别行动，但你的关心让他感到被重视。"
            }
        }
    }

    /**
     * Every branch makes the facility operational again, even when its condition is still low.
     * Costs run from 500 for temporary to 3000 for upgrade.
     */
    private fun resolveFacilityCrisis(state: GameState, chain: EventChainEntity, approach: String) {
        val facility = state.facilities.find { it.id == chain.relatedFacilityId }
        when (approach) {
            "repair" -> {
                facility?.let {
                    // A facility at 0 reaches 50, and one at 25 reaches 75.
                    it.condition = (it.condition + 50f).coerceAtMost(100f)
                    it.isOperational = true
                }
                state.prison.money -= 1500
                // If the facility is gone this compares with null, so no inmate with a set
                // workType gains morale.
                state.inmates.filter { it.workType == facility?.type }.forEach {
                    it.morale = (it.morale + 10f).coerceAtMost(100f)
                }
                chain.title = "设施修复完成"
                chain.description = "${facility?.type ?: "该设施"}已经修复完成，重新投入运营。囚犯的不满情绪得到缓解。"
            }
            "upgrade" -> {
                facility?.let {
                    it.condition = 100f
                    it.isOperational = true
                    // Capacity grows by 10. Only the lower bound is clamped, and there is no upper
                    // cap.
                    it.capacity = (it.capacity + 10).coerceAtLeast(0)
                }
                state.prison.money -= 3000
                state.prison.operationalEfficiency = (state.prison.operationalEfficiency + 10f).coerceAtMost(100f)
                chain.title = "设施升级完成"
                chain.description = "${facility?.type ?: "该设施"}不仅修复了，还进行了升级。现在它的效率和容量都得到了提升。"
            }
            "temporary" -> {
                facility?.let {
                    it.condition = (it.condition + 20f).coerceAtMost(100f)
                    it.isOperational = true
                }
                state.prison.money -= 500
                // There is a 30% chance the patch slips back by 10: a facility at 25 ends at 45,
                // or at 35 if the roll hits.
                if (kotlin.random.Random.nextFloat() < 0.3f) {
                    facility?.let {
                        it.condition = (it.condition - 10f).coerceAtLeast(0f)
                    }
                }
                chain.title = "临时方案实施"
                chain.description = "你选择了临时修复${facility?.type ?: "该设施"}。虽然能应急，但可能还需要后续跟进。"
            }
            else -> {
                // The fallback still charges 1000 and restores 30 condition, so any unrecognised
                // key costs money.
                state.prison.money -= 1000
                facility?.let {
                    it.condition = (it.condition + 30f).coerceAtMost(100f)
                    it.isOperational = true
                }
                chain.title = "预算批准"
                chain.description = "你成功申请到了维修预算，${facility?.type ?: "该设施"}得到了修复。但过程比较漫长。"
            }
        }
    }

    /**
     * reform improves the inmate for 500, replace swaps in another inmate, negotiate only spends
     * money for reputation, and the fallback tightens supervision.
     */
    private fun resolveContractConflict(state: GameState, chain: EventChainEntity, approach: String) {
        val inmate = state.inmates.find { it.id == chain.relatedInmateId }
        when (approach) {
            "reform" -> {
                inmate?.let {
                    it.behavior = (it.behavior + 20f).coerceAtMost(100f)
                    it.morale = (it.morale + 15f).coerceAtMost(100f)
                    it.reformProgress = (it.reformProgress + 25f).coerceAtMost(100f)
                    it.skillLevel = (it.skillLevel + 2).coerceAtMost(10)
                }
                state.prison.money -= 500
                state.prison.reformSuccessRate = (state.prison.reformSuccessRate + 3f).coerceAtMost(100f)
                chain.title = "合同囚犯改造成功"
                chain.description = "${inmate?.name ?: "该囚犯"}经过改造后，行为得到了改善，工作质量提升。外包方表示满意。"
            }
            "replace" -> {
                inmate?.let {
                    it.isWorking = false
                    it.workType = ""
                }
                // The replacement is any non-working inmate with behavior over 50, drawn at
                // random. If none exists, the problem inmate is still removed and the text shows a
                // placeholder name.
                val replacement = state.inmates.filter { !it.isWorking && it.behavior > 50f }.randomOrNull()
                replacement?.let {
                    it.isWorking = true
                    // This workType contains the text the contract trigger looks for, so the
                    // replacement can later become the subject of a new conflict.
                    it.workType = "合同工作"
                    it.skillLevel = (it.skillLevel + 1).coerceAtMost(10)
                }
                state.prison.money -= 300
                chain.title = "囚犯替换完成"
                chain.description = "你用${replacement?.name ?: "新囚犯"}替换了${inmate?.name ?: "问题囚犯"}。合同得以继续，但需要一个适应期。"
            }
            "negotiate" -> {
                // The inmate is left untouched; only money and reputation change.
                state.prison.money -= 800
                state.prison.reputation = (state.prison.reputation + 3).coerceAtMost(100)
                chain.title = "合同谈判成功"
                chain.description = "你与外包方达成了妥协：给予一定的折扣，换取他们继续合作。虽然损失了一些收入，但保住了合同。"
            }
            else -> {
                inmate?.let {
                    it.behavior = (it.behavior + 10f).coerceAtMost(100f)
                    // supervisionLevel is capped at 5.
                    it.supervisionLevel = (it.supervisionLevel + 1).coerceAtMost(5)
                }
                state.prison.money -= 200
                chain.title = "监督加强"
                chain.description = "你加强了对${inmate?.name ?: "该囚犯"}的监督。虽然问题还在，但在严格控制下，情况有所改善。"
            }
        }
    }

    /**
     * Treats a transfer as cutting the gang tie: -1 is the no-gang value tested elsewhere, and
     * loyalty is reset to 0. The inmate record is neither removed from state.inmates nor moved.
     */
    private fun transferOut(inmate: InmateEntity) {
        inmate.gangId = -1
        inmate.gangLoyalty = 0f
    }

    /**
     * && binds tighter than ||, so this removes chains that are RESOLVED or FAILED, plus inactive
     * chains whose counter is at or below zero. An active chain is never removed here unless its
     * stage string is one of those two.
     */
    private fun cleanupChains(state: GameState) {
        state.eventChains.removeAll {
            it.stage == "RESOLVED" || it.stage == "FAILED" || it.daysRemaining <= 0 && !it.isActive
        }
    }

    /**
     * Returns the keys the resolvers branch on, three for each known type; any other key still
     * resolves through a resolver's else branch. Unknown types get an empty list, and resolveChain
     * ends such a chain with no effects at all.
     */
    fun getApproaches(chain: EventChainEntity): List<Pair<String, String>> {
        return when (chain.type) {
            "GANG_WAR" -> listOf(
                "lockdown" to "全监封锁镇压",
                "negotiate" to "调停停火",
                "transfer" to "转监核心成员"
            )
            "ESCAPE_PLOT" -> listOf(
                "sweep" to "全面清查工具",
                "snitch" to "利用线人瓦解",
                "reinforce" to "加固围墙巡逻"
            )
            "MEDIA_STORM" -> listOf(
                "briefing" to "召开媒体说明会",
                "reform" to "公开整改示范",
                "silence" to "冷处理等待热度退潮"
            )
            "PRISONER_RELATIONSHIP" -> listOf(
                "support" to "支持正面关系",
                "mentor" to "建立师徒计划",
                "separate" to "分离两人"
            )
            "CONTRACT_CONFLICT" -> listOf(
                "replace" to "替换囚犯",
                "reform" to "改造囚犯",
                "negotiate" to "与外包方谈判"
            )
            "REFORM_STORY" -> listOf(
                "trust" to "给予信任和机会",
                "mentor" to "指派导师指导",
                "family" to "安排家庭支持"
            )
            "GUARD_STORY" -> listOf(
                "promote" to "给予晋升机会",
                "support" to "提供个人支持",
                "train" to "提供专业培训"
            )
            "FACILITY_CRISIS" -> listOf(
                "repair" to "紧急维修",
                "upgrade" to "升级设施",
                "temporary" to "临时解决方案"
            )
            else -> emptyList()
        }
    }

    /**
     * Includes active chains at every stage, in list order.
     */
    fun getActiveChains(state: GameState): List<EventChainEntity> {
        return state.eventChains.filter { it.isActive }
    }

    /**
     * Returns an empty string when nothing is active. If any active chain is in CRISIS, all their
     * titles are listed together; otherwise only the first active chain in list order is shown,
     * with its remaining days.
     */
    fun getChainSummary(state: GameState): String {
        val active = getActiveChains(state)
        if (active.isEmpty()) return ""
        // Crisis chains take priority over list order, so a later chain in CRISIS hides an earlier
        // chain that is still in WARNING.
        val inCrisis = active.filter { it.stage == "CRISIS" }
        if (inCrisis.isNotEmpty()) {
            return "紧急连锁：${inCrisis.joinToString("、") { it.title }}"
        }
        return "持续事件：${active.first().title}（${active.first().daysRemaining}天）"
    }

    /**
     * Built by processDay. The stages are parsed values, with WARNING standing in for unparseable
     * strings. chain is the live object, so its title and description already show the new stage.
     */
    data class ChainTransition(
        val chain: EventChainEntity,
        val oldStage: EventChainStage,
        val newStage: EventChainStage
    )
}
