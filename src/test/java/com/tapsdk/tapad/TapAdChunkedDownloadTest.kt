package com.tapsdk.tapad

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dalroza.yuzhang.adsdk.AdTestRig
import com.sun.net.httpserver.HttpServer
import com.tapsdk.tapad.model.entities.AdInfo
import com.tapsdk.tapad.model.entities.ApkUrlInfo
import com.tapsdk.tapad.model.entities.AppInfo
import com.tapsdk.tapad.model.entities.MaterialInfo
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A large APK from a server that takes byte ranges downloads in blocks; their summed progress reaches the manager, and a pause keeps each block's place. */
@RunWith(RobolectricTestRunner::class)
class TapAdChunkedDownloadTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val body = ByteArray(1_500_000) { (it * 7).toByte() }
    private val release = CountDownLatch(1)
    private val ranges: MutableList<String> = Collections.synchronizedList(mutableListOf())
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        executor = Executors.newCachedThreadPool()
        createContext("/big.apk") { ex ->
            val range = ex.requestHeaders.getFirst("Range")?.removePrefix("bytes=")?.split("-")
            val from = range?.get(0)?.toInt() ?: 0
            val to = range?.get(1)?.takeIf { it.isNotEmpty() }?.toInt() ?: (body.size - 1)
            ranges.add("$from-$to")
            ex.responseHeaders.add("Accept-Ranges", "bytes")
            ex.sendResponseHeaders(if (range != null) 206 else 200, (to - from + 1).toLong())
            runCatching {
                ex.responseBody.use {
                    // a part of each range at once, the rest once released
                    val first = minOf(100_000, to - from + 1)
                    it.write(body, from, first); it.flush()
                    if (range != null) release.await(5, TimeUnit.SECONDS)
                    it.write(body, from + first, to - from + 1 - first)
                }
            }
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    private val ad = AdInfo().apply {
        materialInfo = MaterialInfo().apply { title = "Big" }
        appInfo = AppInfo().apply {
            packageName = "com.example.big"
            apkUrls = listOf(ApkUrlInfo().apply { url = "http://127.0.0.1:${server.address.port}/big.apk" })
        }
    }

    private fun state(manager: DownloadManager) = manager.tasks["com.example.big"]?.state

    private fun manager(progress: MutableList<Int>) = DownloadManager(app).apply {
        listener = object : DownloadManager.DownloadListener {
            override fun onProgress(percent: Int, key: String) { progress.add(percent) }
            override fun onStatusChanged(key: String, status: DownloadManager.DownloadState) {}
        }
    }

    @Test
    fun blocksSumTheirProgressToTheManager() {
        val progress = Collections.synchronizedList(mutableListOf<Int>())
        val manager = manager(progress)
        manager.startDownloadAsync(ad, AdType.NativeFeedAd)
        AdTestRig.waitFor({ "ranges=$ranges" }) { ranges.size == 4 }
        Thread.sleep(300)
        release.countDown()
        AdTestRig.waitFor({ "state=${state(manager)}" }) { state(manager) == DownloadManager.DownloadState.COMPLETED }
        assertEquals(setOf("0-1499999", "0-499999", "500000-999999", "1000000-1499999"), ranges.toSet())
        // after the pause in every block, its next bytes report at least the three first parts together
        assertTrue(progress.toString(), progress.any { it in 20..99 })
        assertArrayEquals(body, ApkFileLocator.locate(app, ad).readBytes())
    }

    @Test
    fun pausedBlocksResumeWhereTheyStopped() {
        val manager = manager(mutableListOf())
        manager.startDownloadAsync(ad, AdType.NativeFeedAd)
        AdTestRig.waitFor({ "ranges=$ranges" }) { ranges.size == 4 }
        Thread.sleep(300)
        manager.pause(ad)
        AdTestRig.waitFor({ "state=${state(manager)}" }) { state(manager) == DownloadManager.DownloadState.PAUSED }
        release.countDown()
        Thread.sleep(300)
        ranges.clear()
        manager.resume(ad)
        AdTestRig.waitFor({ "state=${state(manager)}" }) { state(manager) == DownloadManager.DownloadState.COMPLETED }
        assertEquals(setOf("100000-499999", "600000-999999", "1100000-1499999"), ranges.toSet())
        assertArrayEquals(body, ApkFileLocator.locate(app, ad).readBytes())
    }
}
