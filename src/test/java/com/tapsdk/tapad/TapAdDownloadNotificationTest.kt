package com.tapsdk.tapad

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dalroza.yuzhang.adsdk.AdTestRig
import com.sun.net.httpserver.HttpServer
import com.tapsdk.tapad.model.entities.AdInfo
import com.tapsdk.tapad.model.entities.ApkUrlInfo
import com.tapsdk.tapad.model.entities.AppInfo
import com.tapsdk.tapad.model.entities.MaterialInfo
import java.lang.ref.WeakReference
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An APK download started through the download manager posts its notification, which shows the finished file; its pause and resume actions reach the download. */
@RunWith(RobolectricTestRunner::class)
class TapAdDownloadNotificationTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val body = ByteArray(50_000) { it.toByte() }
    private val release = CountDownLatch(1)
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/game.apk") { ex ->
            val from = ex.requestHeaders.getFirst("Range")?.removePrefix("bytes=")?.removeSuffix("-")?.toInt() ?: 0
            ex.sendResponseHeaders(if (from > 0) 206 else 200, (body.size - from).toLong())
            ex.responseBody.use {
                it.write(body, from, minOf(10_000, body.size - from)); it.flush()
                release.await(5, TimeUnit.SECONDS)
                runCatching { it.write(body, from + minOf(10_000, body.size - from), maxOf(0, body.size - from - 10_000)) }
            }
        }
        start()
    }

    // the receiver manager is a process singleton; each test's application registers it anew
    @Before
    fun registerAnew() {
        ApkDownloadReceiverManager.Holder.INSTANCE.receiverRegistered = false
    }

    @After
    fun stop() = server.stop(0)

    private fun ad() = AdInfo().apply {
            materialInfo = MaterialInfo().apply { title = "Game" }
            appInfo = AppInfo().apply {
                packageName = "com.example.game"
                apkUrls = listOf(ApkUrlInfo().apply { url = "http://127.0.0.1:${server.address.port}/game.apk" })
            }
        }

    private fun state(manager: DownloadManager) = manager.tasks["com.example.game"]?.state

    @Test
    fun downloadPostsAndFinishesItsNotification() {
        val manager = DownloadManager(app)
        manager.startDownloadAsync(ad(), AdType.NativeFeedAd)
        release.countDown()
        AdTestRig.waitFor({ "state=${state(manager)}" }) { state(manager) == DownloadManager.DownloadState.COMPLETED }
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val posted = notifications.getNotification("com.example.game".hashCode())
        assertEquals("Game", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("com.example.game", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun pauseAndResumeActionsReachTheDownload() {
        val manager = DownloadManager(app)
        manager.startDownloadAsync(ad(), AdType.NativeFeedAd)
        val file = ApkFileLocator.locate(app, ad())
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        AdTestRig.waitFor({ "file=${file.length()}" }) { file.length() >= 10_000 && notifications.getNotification("com.example.game".hashCode()) != null }
        val actions = notifications.getNotification("com.example.game".hashCode()).actions
        actions[0].actionIntent.send()
        AdTestRig.waitFor({ "no pause event" }) { DownloadRegistry.getInstance().eventCache["com.example.game"]?.status == 2 }
        release.countDown()
        Thread.sleep(300)
        assertEquals(10_000L, file.length())
        actions[1].actionIntent.send()
        AdTestRig.waitFor({ "state=${state(manager)}" }) { state(manager) == DownloadManager.DownloadState.COMPLETED }
        assertArrayEquals(body, file.readBytes())
    }

    /** A feed ad's paused download (its presenter also drives a banner's views) reaches the app as a pause: not as done, and the part file opens no install page. */
    @Test
    fun feedAdHearsThePauseAsAPause() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val feed = TapFeedAdImpl(ad(), WeakReference<Context>(host), null, null, null, null, null, null)
        val binder = DownloadViewBinder(host, feed.downloadManager, feed.adInfo)
        val heard = mutableListOf<String>()
        feed.setDownloadListener(object : TapAppDownloadListener {
            override fun onIdle() {}
            override fun onDownloadStart() {}
            override fun onUpdateDownloadProgress(percent: Int) {}
            override fun onDownloadPause() { heard += "pause" }
            override fun onDownloadComplete() { heard += "complete" }
            override fun onDownloadError() { heard += "error" }
            override fun onInstalled() {}
        })
        feed.downloadManager.handleEvent(DownloadPresenter.DownloadStartEvent(feed.adInfo))
        val file = ApkFileLocator.locate(app, ad())
        AdTestRig.waitFor({ "file=${file.length()}" }) { file.length() >= 10_000 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the install page's 500 ms guard
        feed.downloadManager.downloadManager.pause(feed.adInfo)
        AdTestRig.waitFor({ "heard nothing" }) { heard.isNotEmpty() }
        assertEquals(listOf("pause"), heard)
        assertNull(shadowOf(app).nextStartedActivity)
        java.lang.ref.Reference.reachabilityFence(binder) // the presenter holds the binder's listener weakly
    }
}
