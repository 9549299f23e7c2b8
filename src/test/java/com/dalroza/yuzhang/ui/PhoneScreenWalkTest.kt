package com.dalroza.yuzhang.ui

import android.app.Application
import android.content.pm.PackageManager
import android.graphics.Rect as ViewRect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.toSize
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dalroza.yuzhang.adsdk.AdTestRig
import com.kyview.AdViewVideoActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.teltalor.StandInAdServer

/** Issue 33: the program from its start on a 360 x 740 dp phone, each screen entered by a touch on the one before. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class PhoneScreenWalkTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val screen get() = app.resources.displayMetrics.let { Rect(0f, 0f, it.widthPixels.toFloat(), it.heightPixels.toFloat()) }

    /** Every text and clickable control shown has a size and lies in its window (a scrolling list may hold it past its
     *  top or bottom, to be scrolled to), and every window lies on the screen. */
    private fun checkScreen(name: String) {
        rule.waitForIdle()
        checkNodes(name, rule.onAllNodes(hasClickAction() or SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
            .fetchSemanticsNodes())
    }

    private fun checkNodes(name: String, nodes: List<SemanticsNode>) {
        assertTrue("$name: nothing shown", nodes.isNotEmpty())
        for (node in nodes) {
            val label = "$name: ${node.config.getOrNull(SemanticsProperties.Text)?.joinToString() ?: "control"}"
            val ancestors = generateSequence(node.parent) { it.parent }.toList()
            val window = ancestors.lastOrNull() ?: node
            val scrolls = ancestors.any { SemanticsActions.ScrollBy in it.config }
            val place = Rect(node.positionInWindow, node.size.toSize())
            val windowPlace = Rect(window.positionOnScreen, window.size.toSize())
            assertTrue("$label is 0 px: ${node.size}", node.size.width > 0 && node.size.height > 0)
            assertTrue("$label lies outside its window ${window.size}: $place", place.left >= 0 && place.right <= window.size.width &&
                (scrolls || place.top >= 0 && place.bottom <= window.size.height))
            assertTrue("$label: its window $windowPlace is off the screen", screen.intersect(windowPlace) == windowPlace)
        }
    }

    /** The same for a page of classic views. */
    private fun checkViews(name: String, root: View) {
        fun shown(v: View): List<View> = if (!v.isShown) emptyList() else listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } } ?: emptyList())
        val controls = shown(root).filter { it.isClickable || (it is TextView && it.text.isNotEmpty()) }
        assertTrue("$name: nothing shown", controls.isNotEmpty())
        for (v in controls) {
            val place = ViewRect().also { v.getGlobalVisibleRect(it) }
            val loc = IntArray(2).also { v.getLocationOnScreen(it) }
            val label = "$name: ${(v as? TextView)?.text ?: v.javaClass.simpleName}"
            assertTrue("$label is 0 px: ${v.width}x${v.height}", v.width > 0 && v.height > 0 && !place.isEmpty)
            assertTrue("$label lies off the screen at ${loc.toList()}", screen.intersect(Rect(loc[0].toFloat(), loc[1].toFloat(), loc[0] + v.width.toFloat(), loc[1] + v.height.toFloat())).let { it.width == v.width.toFloat() && it.height == v.height.toFloat() })
        }
    }

    /** The new-term dialog (a text field in a Compose dialog) never lets Compose go idle under Robolectric at this width
     *  (it does at 320 dp, and with the same field outside a dialog). So it is read from its own window without waiting for idle, and touched
     *  by motion events sent to that window. */
    private fun openedDialog(): Pair<View, List<SemanticsNode>> {
        rule.mainClock.advanceTimeBy(500)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val global = Class.forName("android.view.WindowManagerGlobal")
        val window = (global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>).last() as View
        fun root(v: View): RootForTest? = v as? RootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        val nodes = root(window)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .filter { SemanticsActions.OnClick in it.config || SemanticsProperties.Text in it.config || SemanticsActions.SetText in it.config }
        return window to nodes
    }

    private fun tap(window: View, node: SemanticsNode) {
        val at = node.boundsInWindow.center
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) window.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at.x, at.y, 0))
        rule.mainClock.advanceTimeBy(500)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /** Touches the control with that word (or image of that name) and checks that the screen it leads to shows. */
    private fun touch(control: String, next: String) {
        rule.onNode(hasText(control) or hasContentDescription(control)).performClick()
        rule.waitForIdle()
        rule.onNodeWithText(next, substring = true).assertExists()
    }

    @Test fun eachScreenFromTheStartFitsAPhoneAndIsEnteredByATouch() {
        StandInAdServer.start(app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
            .metaData.getString("com.teltalor.sdk.configHost")!!)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            lateinit var activity: MainActivity
            scenario.onActivity { activity = it }
            checkScreen("privacy")
            touch("同意", "TapTap 登录")
            checkScreen("login")
            touch("TapTap 登录", "重新登录")
            checkScreen("compliance")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))  // the compliance answer
            rule.onNodeWithText("新的任期").assertExists()
            checkScreen("menu")
            rule.onNodeWithText("新的任期").performClick()
            val (dialog, nodes) = openedDialog()
            assertTrue("no new-term dialog", nodes.any { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "给监狱命名" })
            checkNodes("new term", nodes)
            nodes.first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("北山"))
            tap(dialog, nodes.first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "开始" })
            rule.onNodeWithText("北山监狱").assertExists()
            checkScreen("home")
            for (tab in listOf("名册", "归档", "目标", "总览")) {
                rule.onNodeWithText(tab).performClick()
                rule.onNode(hasText(tab) and isSelected()).assertExists()
                checkScreen("home $tab")
            }
            touch("设置", "音效开关")
            checkScreen("settings")
            touch("返回", "典狱长办公室")
            touch("犯人", "犯人管理")
            checkScreen("inmates")
            touch("返回", "典狱长办公室")
            touch("广告2x", "看广告解锁 2x")
            checkScreen("speed unlock")
            rule.onNodeWithText("看广告解锁 2x").performClick()
            AdTestRig.waitFor({ "no ad page opened" }) { shadowOf(activity).peekNextStartedActivity() != null }
            val page = shadowOf(activity).nextStartedActivity
            assertEquals(AdViewVideoActivity::class.java.name, page.component?.className)
            Robolectric.buildActivity(AdViewVideoActivity::class.java, page).setup().use { checkViews("ad page", it.get().window.decorView) }
        }
    }
}
