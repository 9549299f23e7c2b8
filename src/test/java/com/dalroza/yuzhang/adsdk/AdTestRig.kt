package com.dalroza.yuzhang.adsdk

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.os.Looper
import com.kyview.AdViewVideoActivity
import com.teltalor.sdk.initsdk.init.InitListener
import com.teltalor.sdk.initsdk.init.TosinInitConfig
import com.teltalor.sdk.initsdk.init.TosinSDK
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.teltalor.StandInAdServer
import unnamed.LocalAdDataStore

/** The ad side of a test: the stand-in server, the SDK's init, and watching the network's video. */
object AdTestRig {

    fun startAds(app: Application, appId: Long = TosinAdInitializer.APP_ID) {
        val meta = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData
        StandInAdServer.start(meta.getString("com.teltalor.sdk.configHost")!!)
        // The SDK's store keeps the first SharedPreferences it saw; each test starts from its own empty ones.
        LocalAdDataStore::class.java.getDeclaredField("dataSource").apply { isAccessible = true }.set(null, null)
        var initDone = false
        TosinSDK.instance.init(app, TosinInitConfig.Builder().appId(appId).build(), object : InitListener {
            override fun onInitSuccess() { initDone = true }
            override fun onInitFail(error: String?) = error(error ?: "init failed")
        })
        waitFor({ "init" }) { initDone }
    }

    fun waitFor(what: () -> String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out: ${what()}", condition())
    }

    /** Plays the video the network opened from activity, as the user watches it to its end. */
    fun watchVideo(activity: Activity) {
        waitFor({ "no video opened" }) { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(AdViewVideoActivity::class.java.name, intent.component?.className)
        val player = Robolectric.buildActivity(AdViewVideoActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(player.get().isFinishing)
        player.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
