package com.fl.saas

import android.content.Context
import android.os.Looper
import java.io.File
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** FunLink's cache key rule and its main-looper result delivery. */
@RunWith(RobolectricTestRunner::class)
class FLCacheHelpersTest {
    @Test
    fun cacheKeyIsTheUrlHashWithAShortExtensionAfterTheLastSlash() {
        val keys = UrlKeyGenerator()
        val hash = HashUtils2.hash("https://h/a/b.jpeg")
        assertEquals(32, hash.length)
        assertEquals("$hash.jpeg", keys.generate("https://h/a/b.jpeg"))
        assertEquals(HashUtils2.hash("https://h/a/b.html?x=1"), keys.generate("https://h/a/b.html?x=1"))
        assertEquals(HashUtils2.hash("https://h.com/a"), keys.generate("https://h.com/a"))
    }

    @Test
    fun callbackHandlerDeliversDataRedirectAndErrorOnTheMainLooper() {
        val events = mutableListOf<String>()
        val listener = object : StringListener {
            override fun onSuccess(data: String) { events += "success:$data" }
            override fun onError(e: Exception) { events += "error:${e.message}" }
            override fun onRedirect(url: String) { events += "redirect:$url" }
        }
        val before = CallbackHandler<String>(listener)
        CallbackHandler.setAppContext(ApplicationProvider.getApplicationContext())
        val handler = CallbackHandler<String>(listener)
        Thread {
            before.postBytes("lost")
            handler.postBytes("body")
            handler.postData("https://h/next")
            handler.postError(StatusException(500, "server error"))
        }.apply { start(); join() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("success:body", "redirect:https://h/next", "error:server error"), events)
    }

    @Test
    fun imageCacheAnswersACachedUrlFromItsFileAndAMissThatCannotDownloadWithNull() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val missing = "http://127.0.0.1:1/missing.png"
        assertNull(ImageCacheManager.getInstance().fetch(context, ImageRequest(1, missing)))
        val url = "http://127.0.0.1:1/cached.png"
        val file = File(CacheDirs.getCacheDir(context), UrlKeyGenerator().generate(url))
        file.parentFile!!.mkdirs()
        file.writeText("png")
        assertEquals(file.path, ImageCacheManager.getInstance().fetch(context, ImageRequest(1, url)))
    }
}
