package com.tapsdk.tapad

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.tapsdk.tapad.internal.ui.views.web.BrowserActivity
import com.tapsdk.tapad.internal.ui.views.web.WebDialogFragment
import com.tapsdk.tapad.model.entities.AdInfo
import com.tapsdk.tapad.model.entities.ApkUrlInfo
import com.tapsdk.tapad.model.entities.AppInfo
import com.tapsdk.tapad.model.entities.InteractionInfo
import com.tapsdk.tapad.model.entities.MaterialInfo
import com.tapsdk.tapad.stub.activity.Stub_Install_or_OpenApp_Translucent_Activity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The in-app browser opened for a download ad shows the app's banner, whose download action follows the install state. */
@RunWith(RobolectricTestRunner::class)
class TapAdBrowserBannerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val pkg = "com.example.browsergame"

    private fun ad() = AdInfo().apply {
        innerWebViewIsSelf = 1
        materialInfo = MaterialInfo().apply { title = "Game" }
        btnInteractionInfo = InteractionInfo().apply { type = 3; landingType = 1; landingUrl = "about:blank"; interactionType = 1 }
        appInfo = AppInfo().apply {
            packageName = pkg
            downloadUrl = "http://127.0.0.1:9/game.apk"
            apkUrls = listOf(ApkUrlInfo().apply { url = downloadUrl })
        }
    }

    /** Clicks the ad through the interaction handler and opens the browser it starts. */
    private fun openBrowser(ad: AdInfo, presenter: DownloadPresenter): BrowserActivity {
        InteractionHandler.handleInteraction(host, false, ad, presenter)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, intent.component!!.className)
        val browser = Robolectric.buildActivity(BrowserActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return browser
    }

    private val host = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun presenter(ad: AdInfo) = DownloadPresenter(host, object : DownloadPresenter.DownloadListener {
        override fun onProgressChanged(percent: Int) {}
        override fun onComplete() {}
    }, ad, AdType.Banner)

    @Test
    fun browserBannerStartsTheIdleDownload() {
        val ad = ad()
        val presenter = presenter(ad)
        val browser = openBrowser(ad, presenter)
        assertNotNull(browser.adImageContainer)
        // the download was handed to the service (it may fail at once: nothing serves the address)
        assertNotNull(presenter.downloadManager.tasks[pkg]!!.locator)
    }

    @Test
    fun installStateChoosesTheAction() {
        // a downloaded APK opens the install page
        val ad = ad()
        ApkFileLocator.locate(app, ad).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(10)) }
        val presenter = presenter(ad)
        presenter.handleEvent(DownloadPresenter.DownloadStartEvent(ad))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4, presenter.statusCode)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        openBrowser(ad, presenter)
        assertEquals(Stub_Install_or_OpenApp_Translucent_Activity::class.java.name,
            shadowOf(app).nextStartedActivity.component!!.className)

        // an installed app is opened
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg })
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg)
        shadowOf(app.packageManager).addResolveInfoForIntent(launcher, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main" }
        })
        val browser = openBrowser(ad(), presenter(ad()))
        assertEquals(ComponentName(pkg, "$pkg.Main"), shadowOf(browser).nextStartedActivity.component)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun webDialogKeepsItsPageWhenRecreated() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        assertTrue(InteractionHandler.openWebPage(controller.get(), "http://127.0.0.1:9/page", null))
        controller.get().fragmentManager.executePendingTransactions()
        controller.recreate()
        val dialog = controller.get().fragmentManager.findFragmentByTag(WebDialogFragment.TAG) as WebDialogFragment
        assertEquals("http://127.0.0.1:9/page", dialog.url)
        assertNotNull(dialog.listener)
    }
}
