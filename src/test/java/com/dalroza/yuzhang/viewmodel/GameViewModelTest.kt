package com.dalroza.yuzhang.viewmodel

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dalroza.yuzhang.config.FacilityType
import com.dalroza.yuzhang.config.InmateType
import com.dalroza.yuzhang.config.PolicyType
import com.dalroza.yuzhang.config.StaffType
import com.dalroza.yuzhang.manager.SaveManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The jobs of the game rules, each through GameViewModel and its engine. */
@RunWith(RobolectricTestRunner::class)
class GameViewModelTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var vm: GameViewModel
    private val prison get() = vm.state.value.prison

    @Before fun start() {
        vm = GameViewModel(app)
        vm.grantStarterBonus(20_000)
        vm.newGame("北山监狱")
    }

    @Test fun newGameStartsWithItsPrisonGuardsAndFacilities() {
        val s = vm.state.value
        assertEquals("北山监狱", s.prison.name)
        assertEquals(70_000L - 2 * StaffType.GUARD.hireCost, s.prison.money)
        assertEquals(2, s.guards.size)
        assertEquals(listOf("CELL", "CANTEEN"), s.facilities.map { it.type })
        assertEquals(8, s.schedule.size)
        assertTrue(s.contracts.isNotEmpty())
        assertTrue(vm.isRunning.value)
        assertTrue(vm.hasSave())
    }

    @Test fun ticksAdvanceTheClockAndADayChangeRunsTheDayAndAutosaves() {
        val looper = shadowOf(Looper.getMainLooper())
        val messages = mutableListOf<String>()
        var guard = 0
        while (prison.totalDays == 0 && guard++ < 2000) {
            looper.idleFor(Duration.ofMillis(1600))
            vm.currentAlert.value?.let { messages += it.message; vm.dismissAlert() }
        }
        assertEquals(1, prison.totalDays)
        assertEquals(2, prison.day)
        assertTrue(messages.any { it.startsWith("早班点名开始") })
        assertNotNull(vm.dailyReport.value)
        assertTrue(vm.activeGoals.value.isNotEmpty())
        assertEquals(1, SaveManager(app).loadGame()!!.prison.totalDays)
    }

    @Test fun anAlertChoiceChangesTheStateAsItsOutcomeSays() {
        // The stockpile starts at 12, so the 09:00 supplier alert comes on the first morning.
        var guard = 0
        while (vm.currentAlert.value?.id?.startsWith("supply-") != true && guard++ < 200) {
            vm.dismissAlert()
            vm.engine.tickTime(30)
        }
        val money = prison.money
        val stock = prison.supplyStockpile
        vm.handleAlertChoice(0)
        assertEquals(money - 1200, prison.money)
        assertEquals(stock + 18, prison.supplyStockpile)
        assertTrue(vm.currentAlert.value!!.id.startsWith("result-"))
    }

    @Test fun anEventChoiceChangesTheStateAsItsOutcomeSays() {
        prison.nextInspectionDay = 0
        vm.engine.advanceDay()
        assertEquals("周期监管审查", vm.currentEvent.value?.title)
        val money = prison.money
        vm.handleEventChoice(0)
        assertEquals(money - 1200, prison.money)
        assertEquals(null, vm.currentEvent.value)
        assertEquals("提交完整材料", vm.state.value.eventRecords.last().choiceText)
    }

    @Test fun facilitiesAreBuiltUpgradedAndRepaired() {
        val money = prison.money
        val workshop = vm.buildFacility(FacilityType.WORKSHOP)!!
        assertEquals(money - 12_000, prison.money)
        assertTrue(vm.state.value.facilities.any { it.id == workshop.id })
        val beforeUpgrade = prison.money
        assertTrue(vm.upgradeFacility(workshop.id))
        assertEquals(2, vm.state.value.facilities.first { it.id == workshop.id }.level)
        assertTrue(prison.money < beforeUpgrade)
        vm.state.value.facilities.first { it.id == workshop.id }.condition = 40f
        val beforeRepair = prison.money
        assertTrue(vm.repairFacility(workshop.id))
        assertTrue(vm.state.value.facilities.first { it.id == workshop.id }.condition > 40f)
        assertTrue(prison.money < beforeRepair)
    }

    @Test fun guardsAreHiredAndFired() {
        val money = prison.money
        val guard = vm.hireGuard()!!
        assertEquals(3, vm.state.value.guards.size)
        assertTrue(prison.money < money)
        val beforeFire = prison.money
        assertTrue(vm.fireGuard(guard.id))
        assertEquals(beforeFire - 400, prison.money)
        assertFalse(vm.state.value.guards.any { it.id == guard.id })
    }

    @Test fun inmatesAreAdmittedAndReleased() {
        val inmate = vm.addInmate(InmateType.entries.first())!!
        assertEquals(listOf(inmate.id), vm.state.value.inmates.map { it.id })
        assertEquals(1, vm.state.value.facilities.first { it.type == "CELL" }.currentUsage)
        val reputation = prison.reputation
        assertTrue(vm.releaseInmate(inmate.id))
        assertTrue(vm.state.value.inmates.isEmpty())
        assertTrue(prison.reputation > reputation)
        assertEquals(1, prison.totalPrisonersReleased)
    }

    @Test fun researchPolicyContractAndProductionOrderChangeMoneyAndState() {
        val money = prison.money
        assertTrue(vm.startResearch("sec_1"))
        assertEquals(money - 1000, prison.money)
        assertTrue(vm.state.value.research.any { it.nodeId == "sec_1" })

        assertTrue(vm.togglePolicy(PolicyType.WORK_OPPORTUNITY))
        assertTrue(vm.togglePolicy(PolicyType.STRICT_LOCKDOWN))
        assertEquals(setOf("STRICT_LOCKDOWN"), vm.state.value.activePolicies)

        val contract = vm.state.value.contracts.first()
        assertTrue(vm.acceptContract(contract.contractId))
        assertTrue(vm.state.value.contracts.first { it.contractId == contract.contractId }.isActive)

        vm.buildFacility(FacilityType.WORKSHOP)
        val order = vm.state.value.productionOrders.first()
        vm.acceptProductionOrder(order.id)
        assertTrue(vm.state.value.productionOrders.first { it.id == order.id }.isActive)
        val beforeMaterials = prison.money
        vm.buyRawMaterials(10)
        assertEquals(beforeMaterials - 120, prison.money)
        assertEquals(10, prison.rawMaterials)
    }
}
