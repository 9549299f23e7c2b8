package com.dalroza.yuzhang.engine

import androidx.test.core.app.ApplicationProvider
import com.dalroza.yuzhang.config.EventChoice
import com.dalroza.yuzhang.config.EventTemplate
import com.dalroza.yuzhang.config.EventType
import com.dalroza.yuzhang.config.FacilityType
import com.dalroza.yuzhang.config.StaffType
import com.dalroza.yuzhang.data.EventChains
import com.dalroza.yuzhang.data.GameState
import com.dalroza.yuzhang.data.InmateEntity
import com.dalroza.yuzhang.manager.SaveManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GameRulesTest {
    private val engine = GameEngine(SaveManager(ApplicationProvider.getApplicationContext())).apply { newGame("西岭监狱") }
    private val state: GameState get() = engine.state.value

    @Test fun debtEndsTheGameAndStopsTheClock() {
        state.prison.totalDays = 5
        state.prison.money = -500_000
        engine.advanceDay()
        assertTrue(state.prison.gameOver)
        assertTrue(state.prison.gameOverReason.startsWith("资金链断裂"))
        val days = state.prison.totalDays
        assertFalse(engine.tickTime(60 * 24))
        engine.advanceDay()
        assertEquals(days, state.prison.totalDays)
    }

    @Test fun atMostTwoContractsAreActive() {
        engine.refreshContractsNow()
        val offers = state.contracts.filter { !it.isActive }.map { it.contractId }
        assertTrue(offers.size >= 3)
        assertTrue(engine.acceptContract(offers[0]))
        assertTrue(engine.acceptContract(offers[1]))
        assertFalse(engine.acceptContract(offers[2]))
        assertEquals(2, state.contracts.count { it.isActive })
    }

    @Test fun withoutMoneyNothingIsBoughtAndNothingChanges() {
        state.prison.money = 300
        val facilities = state.facilities.size
        val guards = state.guards.size
        assertNull(engine.buildFacility(FacilityType.WORKSHOP))
        assertNull(engine.hireGuard())
        assertFalse(engine.startResearch("sec_1"))
        assertFalse(engine.buyRawMaterials(100))
        assertFalse(engine.fireGuard(state.guards.first().id))
        assertEquals(300L, state.prison.money)
        assertEquals(facilities, state.facilities.size)
        assertEquals(guards, state.guards.size)
    }

    @Test fun anEventChoiceMovesTheRouteScores() {
        val result = EventEngine().handleChoice(state, EventTemplate(EventType.INSPECTION, "劳动车间订单", "", listOf(EventChoice("强化巡逻制度"))), 0)
        assertEquals(RouteDelta(1, 0, 1, 0), result.routeDelta)
    }

    @Test fun aPassedInspectionIsCountedAndOnlyAFullOneIsPerfect() {
        state.prison.money = 100_000
        state.prison.nextInspectionDay = 0
        engine.advanceDay()
        assertEquals("周期监管审查", engine.currentEvent.value!!.title)
        engine.handleEventChoice(0)
        EventEngine().handleChoice(state, EventTemplate(EventType.INSPECTION, "上级检查", "", listOf(EventChoice("简单准备", resultSuccess = "基本通过"))), 0)
        assertEquals(2, state.prison.inspectionsPassed)
        assertEquals(1, state.prison.perfectInspections)
    }

    @Test fun aDoctorsGuardStoryStartsAndTheDayCompletes() {
        val doctor = engine.hireGuardCandidate(StaffType.DOCTOR, "林医生", 70, 300)!!
        var days = 0
        // the story starts with a 4% chance a day; the doctor is its only candidate from day 21 on.
        // The term's day count and reputation are held where no collapse can end the term first.
        while (state.eventChains.none { it.type == "GUARD_STORY" } && days++ < 500) {
            state.prison.day = 21
            state.prison.totalDays = 10
            state.prison.reputation = 50
            state.prison.money = 1_000_000
            state.guards.forEach { it.morale = 90f; it.skill = if (it.id == doctor.id) 70f else 0f }
            engine.advanceDay()
        }
        assertTrue(state.eventChains.single { it.type == "GUARD_STORY" }.description.startsWith("林医生（医生）"))
        assertTrue(engine.gameLog.value.last().startsWith("第 ${state.prison.totalDays} 天巡查完成"))
    }

    @Test fun anInmateStoryChoiceCanSucceed() {
        state.prison.totalDays = 10
        state.prison.money = 100_000
        state.inmates = mutableListOf(InmateEntity(id = 1, name = "张三", storyArc = "FIRST_MISTAKE"))
        val events = EventEngine()
        events.handleChoice(state, events.generateEvent(state)!!, 0)
        assertEquals("1-1S", state.inmates.single().storyChoiceTrail)
    }

    @Test fun theReformChoiceOfTheModelReviewGivesReformCredits() {
        state.prison.money = 100_000
        val contraband = state.prison.contrabandLevel
        val credits = state.prison.reformCredits
        EventEngine().handleChoice(state, StateDrivenStory17(), 1)
        assertEquals(contraband, state.prison.contrabandLevel)
        assertEquals(credits + 35, state.prison.reformCredits)
    }

    @Test fun goodBehaviourShortensASentenceOnlyOnTheDayItReachesFifty() {
        val inmate = InmateEntity(id = 1, morale = 50f, goodBehaviorDays = 50)
        state.inmates = mutableListOf(inmate)
        InmateEngine().processDay(state)
        assertEquals(1, inmate.daysServed)
    }

    @Test fun aSecondAlertOfTheSameTickDoesNotOverwriteTheFirst() {
        state.facilities.first().condition = 30f
        state.inmates = (1..4).map { InmateEntity(id = it, behavior = 30f) }.toMutableList()
        state.prison.hour = 15
        state.prison.minute = 55
        engine.tickTime(10)
        assertTrue(engine.currentAlert.value!!.id.startsWith("facility-"))
    }

    @Test fun everyReformChoiceLeadsToAStageOfItsChain() {
        val chain = EventChains.REFORM_STORY
        val next = chain.stages.flatMap { it.choices }.mapNotNull { it.nextStageId }
        assertTrue(next.isNotEmpty() && next.all { id -> chain.stages.any { it.id == id } })
    }

    @Test fun aSweepWithoutContrabandFindsNothing() {
        state.prison.money = 100_000
        state.prison.contrabandLevel = 0
        assertTrue(engine.runContrabandSweep("cells"))
        assertEquals(0, state.prison.totalContrabandFound)
        assertEquals(2, state.prison.contrabandLevel)
    }
}
