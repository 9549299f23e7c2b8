package com.jalnotra.net

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.jalnotra.ad.Ad
import com.jalnotra.interfaces.DownloadStatusListener
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The SDK's downloader splits a file into byte ranges (one thread per CPU core), and the file it reports done is whole. */
@RunWith(RobolectricTestRunner::class)
class DownloadManagerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val body = ByteArray(100_003) { (it % 251).toByte() }
    private var gate = CountDownLatch(0)
    // a loopback server that takes byte ranges ("bytes=a-b", b may lie past the end), each once the gate is open
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/video.mp4") { ex ->
            val range = ex.requestHeaders.getFirst("Range")?.removePrefix("bytes=")?.split("-")?.map { it.toInt() }
            if (range != null) gate.await(10, TimeUnit.SECONDS)
            val part = if (range == null) body else body.copyOfRange(range[0], minOf(range[1] + 1, body.size))
            ex.responseHeaders.add("Accept-Ranges", "bytes")
            ex.sendResponseHeaders(if (range == null) 200 else 206, part.size.toLong())
            ex.responseBody.use { it.write(part) }
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    private fun start(done: CountDownLatch, finished: (String) -> Unit = {}) {
        Ad.initDownloadPath(app)
        val listener = object : DownloadStatusListener {
            override fun getDownloadPath(url: String, fileName: String) = true
            override fun getDownloadStatus(url: String, fileName: String, length: Long) = DownloadManager.DOWNLOAD_STATUS_READY
            override fun checkCacheSize(length: Long) = true
            override fun onDownloadStart(pos: Int, creativePos: Int) {}
            override fun onDownloadExist(pos: Int, creativePos: Int, path: String) {}
            override fun onDownloadFinished(pos: Int, creativePos: Int, file: String) { finished(file); done.countDown() }
            override fun onDownloadFailed(pos: Int, creativePos: Int, error: Int) { done.countDown() }
        }
        val task = DownloadTask(0, 0, "http://${server.address.address.hostAddress}:${server.address.port}/video.mp4", listener, false)
        DownloadManager.getInstance(app).start(task)
    }

    @Test
    fun rangesJoinIntoTheWholeFile() {
        val done = CountDownLatch(1)
        var path: String? = null
        start(done) { path = it }
        assertTrue(done.await(20, TimeUnit.SECONDS))
        assertArrayEquals(body, File(path!!).readBytes())
    }

    /** The SDK's record of the file ("<time>_<length>_<status>") says done (3) only once the ranges are in, not while they wait. */
    @Test
    fun theFileIsRecordedDoneOnlyWhenWhole() {
        gate = CountDownLatch(1)
        val done = CountDownLatch(1)
        start(done)
        val record = DownloadManager.getInstance(app).context.getSharedPreferences("local_dw_video", 0)
        fun status() = record.all.filterKeys { it != "total_size" }.values.single().toString().substringAfterLast('_')
        assertEquals("2", status())
        gate.countDown()
        assertTrue(done.await(20, TimeUnit.SECONDS))
        assertEquals("3", status())
    }
}
