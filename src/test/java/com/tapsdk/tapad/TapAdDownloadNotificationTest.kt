package com.tapsdk.tapad

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import com.tapsdk.tapad.model.entities.AdInfo
import com.tapsdk.tapad.model.entities.ApkUrlInfo
import com.tapsdk.tapad.model.entities.AppInfo
import com.tapsdk.tapad.model.entities.MaterialInfo
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An APK download started through the download manager posts its notification, which shows the finished file. */
@RunWith(RobolectricTestRunner::class)
class TapAdDownloadNotificationTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val body = ByteArray(50_000) { it.toByte() }
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/game.apk") { ex ->
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun downloadPostsAndFinishesItsNotification() {
        val ad = AdInfo().apply {
            materialInfo = MaterialInfo().apply { title = "Game" }
            appInfo = AppInfo().apply {
                packageName = "com.example.game"
                apkUrls = listOf(ApkUrlInfo().apply { url = "http://127.0.0.1:${server.address.port}/game.apk" })
            }
        }
        val manager = DownloadManager(app)
        manager.startDownloadAsync(ad, AdType.NativeFeedAd)
        val end = System.currentTimeMillis() + 20_000
        while (manager.tasks["com.example.game"]?.state != DownloadManager.DownloadState.COMPLETED && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val posted = notifications.getNotification("com.example.game".hashCode())
        assertEquals("Game", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("com.example.game", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }
}
