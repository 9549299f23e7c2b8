package com.dalroza.yuzhang

import android.app.Application
import android.content.pm.PackageManager
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dalroza.yuzhang.ui.MainActivity
import java.time.Duration
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.teltalor.StandInAdServer

/** Not a test: starts the program (MainActivity under Robolectric) and prints the texts of the screen it shows,
 *  then accepts the privacy policy, signs in and prints the menu past the gates.
 *  Run it with `mvn -q test -Dtest=ShowApp` (README). */
@RunWith(RobolectricTestRunner::class)
class ShowApp {
    @get:Rule val rule = createEmptyComposeRule()

    private fun printScreen(title: String) {
        rule.waitForIdle()
        println("== $title")
        rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
            .fetchSemanticsNodes().flatMap { it.config[SemanticsProperties.Text] }.forEach { println(it.text) }
    }

    @Test fun show() {
        val app = ApplicationProvider.getApplicationContext<Application>()  // the ad SDK's server: the stand-in
        StandInAdServer.start(app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
            .metaData.getString("com.teltalor.sdk.configHost")!!)
        ActivityScenario.launch(MainActivity::class.java).use {
            printScreen("start")
            rule.onNodeWithText("同意").performClick()
            printScreen("after 同意")
            rule.onNodeWithText("TapTap 登录").performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))  // the compliance answer
            printScreen("past the gates")
        }
    }
}
