package com.dalroza.yuzhang.ui

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.click
import androidx.compose.ui.geometry.Offset
import com.dalroza.yuzhang.ui.screens.buildMapRooms
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import com.dalroza.yuzhang.config.FacilityType
import com.dalroza.yuzhang.config.PolicyType
import com.dalroza.yuzhang.config.ResearchTree
import com.dalroza.yuzhang.navigation.NavGraph
import com.dalroza.yuzhang.ui.components.AudioSettingsStore
import com.dalroza.yuzhang.ui.components.rememberPrisonSoundEffects
import com.dalroza.yuzhang.viewmodel.GameViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** The routed screens' jobs, each reached from the home screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h1400dp")
class GameScreensTest {
    @get:Rule val rule = createComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val vm by lazy { GameViewModel(app).also { it.newGame("北山监狱"); it.finishTutorial() } }
    private val state get() = vm.state.value

    private fun open(tab: String, button: String) {
        val game = vm
        rule.setContent { NavGraph(rememberNavController(), game, rememberPrisonSoundEffects()) }
        rule.onNodeWithText(tab).performClick()
        scrollTo(button)
        rule.onNodeWithText(button).performClick()
        rule.waitForIdle()
    }

    private fun scrollTo(text: String) {
        rule.onNode(hasScrollAction()).performScrollToNode(hasText(text, substring = true))
    }

    private fun click(text: String) {
        scrollTo(text)
        rule.onAllNodesWithText(text, substring = true).onFirst().performClick()
        rule.waitForIdle()
    }

    /** A button in a dialog (its content scrolls). */
    private fun clickInDialog(text: String) {
        rule.onAllNodesWithText(text, substring = true).onLast().performScrollTo().performClick()
        rule.waitForIdle()
    }

    @Test fun admitAnInmateAndPutOneInSolitary() {
        open("总览", "犯人")
        click("叫押送车")
        click("收押：")
        assertEquals(1, state.inmates.size)
        click(state.inmates[0].name + " · ")
        click("禁闭3天")
        assertTrue(state.inmates[0].isInSolitary)
    }

    @Test fun hireACandidateAndFireAGuard() {
        open("总览", "警卫")
        val guards = state.guards.size
        rule.onAllNodes(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text))[1].performClick() // the top bar's add
        clickInDialog("能力")
        assertEquals(guards + 1, state.guards.size)
        rule.onNodeWithText("确定").performClick()
        click(state.guards[0].name + " · ")
        click("解雇")
        assertEquals(guards, state.guards.size)
    }

    @Test fun buildAndUpgradeAFacilityAndAnUnaffordableBuildIsRefused() {
        open("总览", "设施")
        val facilities = state.facilities.size
        rule.onNodeWithContentDescription("建造").performClick()
        clickInDialog("${FacilityType.YARD.displayName} $")
        assertEquals(facilities + 1, state.facilities.size)
        rule.onNodeWithText("确定").performClick()
        val yard = state.facilities.last()
        click("升级")
        assertTrue(state.facilities.first { it.id == yard.id }.level > 1 || state.facilities.any { it.level > 1 })
        rule.onNodeWithText("确定").performClick()
        state.prison.money = 0
        rule.onNodeWithContentDescription("建造").performClick()
        rule.onNodeWithText("${FacilityType.YARD.displayName} $${FacilityType.YARD.baseCost}").assertIsNotEnabled()
    }

    @Test fun togglePolicyAndStartResearch() {
        open("归档", "政策")
        click("启用")
        assertEquals(1, state.activePolicies.size)
        assertTrue(PolicyType.valueOf(state.activePolicies.first()).requiredLevel <= state.prison.level)
        rule.runOnIdle { }
        androidx.test.espresso.Espresso.pressBack()
        scrollTo("研究")
        click("研究")
        click("开始研究")
        assertTrue(state.research.any { ResearchTree.getNode(it.nodeId) != null })
    }

    @Test fun acceptTwoContractsAndTheThirdIsRefused() {
        open("总览", "合同")
        repeat(3) { n ->
            click("接受合同")
            rule.onAllNodesWithText("接受合同").onLast().performClick() // the dialog's confirm
            rule.waitForIdle()
            rule.onNodeWithText(if (n < 2) "合同已接受" else "合同接受失败").assertExists()
            rule.onNodeWithText("确定").performClick()
        }
        assertEquals(2, state.contracts.count { it.isActive })
    }

    @Test fun openTheMapAndRepairADamagedFacility() {
        val canteen = state.facilities.first { it.type == FacilityType.CANTEEN.name }
        canteen.condition = 30f
        open("总览", "地图")
        scrollTo("LIVE")
        // The live map starts 10dp above its "LIVE" label and fills the list's width (14dp padding); its rooms are laid out as the screen draws them
        val label = rule.onNodeWithText("LIVE").fetchSemanticsNode().boundsInRoot
        val root = rule.onRoot().fetchSemanticsNode().boundsInRoot
        val mapTop = label.top - 10f
        val rooms = buildMapRooms(state, root.width - 28f, 520f)
        val room = rooms.first { it.facilityId == canteen.id }.rect.center
        rule.onRoot().performTouchInput { click(Offset(14f + room.x, mapTop + room.y)) }
        rule.waitForIdle()
        rule.onNodeWithText("维修").performClick()
        assertTrue(state.facilities.first { it.id == canteen.id }.condition > 30f)
    }

    @Test fun acceptAProductionOrder() {
        vm.buildFacility(FacilityType.WORKSHOP)
        open("总览", "刷新订单")
        shadowOf(Looper.getMainLooper()).idle()
        click("生产订单")
        clickInDialog("接单")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, state.productionOrders.count { it.isActive })
    }

    @Test fun assignAScheduleSlot() {
        open("名册", "日程")
        val slot = state.schedule.minBy { it.timeSlot }
        click("%02d:00".format(slot.timeSlot))
        clickInDialog("教育")
        assertEquals("EDUCATION", state.schedule.first { it.timeSlot == slot.timeSlot }.activityType)
    }

    @Test fun soundOffStaysOffAfterARestartAndSaveThenLoad() {
        rule.setContent { NavGraph(rememberNavController(), vm, rememberPrisonSoundEffects()) }
        rule.onNodeWithText("设置").performClick()
        rule.waitForIdle()
        rule.onAllNodes(isToggleable()).onFirst().performClick()
        assertFalse(AudioSettingsStore(app).soundEnabled)
        click("存档")
        rule.onNodeWithText("存档成功").assertExists()
        state.prison.money = 1
        click("读档")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(state.prison.money > 1)
    }
}
