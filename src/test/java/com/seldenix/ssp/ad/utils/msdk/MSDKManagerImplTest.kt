package com.seldenix.ssp.ad.utils.msdk

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The network config comes from the app's cached copy; without one (the config server is out of reach) it is null. */
@RunWith(RobolectricTestRunner::class)
class MSDKManagerImplTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun fetch(appid: String): List<String?> {
        val got = CopyOnWriteArrayList<String?>()
        MSDKUtil.getMSDKManager().getConfig(app, mapOf("appid" to appid)) { got += it }
        val end = System.currentTimeMillis() + 10_000
        while (got.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        Thread.sleep(200)
        return got
    }

    @Test
    fun configComesFromTheCacheOrIsNull() {
        assertEquals(listOf(null), fetch("1"))
        app.getSharedPreferences("multi_config", 0).edit().putString("APP_CONFIG2", "{\"a\":1}").commit()
        assertEquals(listOf("{\"a\":1}"), fetch("2"))
    }
}
