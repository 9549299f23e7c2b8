package com.dalroza.yuzhang

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.teltalor.StandInAdServer

/** Not a test: starts the program (MainActivity under Robolectric) and prints the texts of the screen it shows.
 *  Run it with `mvn -q test -Dtest=ShowApp` (README). */
@RunWith(RobolectricTestRunner::class)
class ShowApp {
    @get:Rule val rule = createEmptyComposeRule()

    @Test fun show() {
        val main = try {
            @Suppress("UNCHECKED_CAST")
            Class.forName("com.dalroza.yuzhang.ui.MainActivity") as Class<Activity>
        } catch (e: ClassNotFoundException) {
            println("MainActivity is not in the build yet (README, \"Not in the build yet\")")
            return
        }
        val app = ApplicationProvider.getApplicationContext<Application>()  // the ad SDK's server: the stand-in
        StandInAdServer.start(app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
            .metaData.getString("com.teltalor.sdk.configHost")!!)
        ActivityScenario.launch(main).use {
            rule.waitForIdle()
            rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
                .fetchSemanticsNodes().flatMap { it.config[SemanticsProperties.Text] }.forEach { println(it.text) }
        }
    }
}
