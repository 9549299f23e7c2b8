package com.teltalor.sdk.initsdk.init

import android.app.Application
import android.content.pm.PackageManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dalroza.yuzhang.adsdk.TosinAdInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.teltalor.StandInAdServer
import unnamed.LocalAdDataStore

@RunWith(RobolectricTestRunner::class)
class TosinSDKInitTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        val meta = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData
        StandInAdServer.start(meta.getString("com.teltalor.sdk.configHost")!!)
        // The SDK's store keeps the first SharedPreferences it saw; each test starts from this test's empty ones.
        LocalAdDataStore::class.java.getDeclaredField("dataSource").apply { isAccessible = true }.set(null, null)
    }

    /** Runs TosinSDK.init and returns (success, fail message) as its listener hears it. */
    private fun init(appId: Long): Pair<Boolean, String?> {
        var result: Pair<Boolean, String?>? = null
        TosinSDK.instance.init(app, TosinInitConfig.Builder().appId(appId).build(), object : InitListener {
            override fun onInitSuccess() { result = true to null }
            override fun onInitFail(error: String?) { result = false to error }
        })
        val end = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result ?: error("init did not report")
    }

    private fun initRequests() = StandInAdServer.requests().count { it.startsWith("/api/v1/position/config/init ") }

    @Test
    fun initSucceedsAgainstTheServer() {
        val before = initRequests()
        assertEquals(true to null, init(TosinAdInitializer.APP_ID))
        assertEquals(before + 1, initRequests())
    }

    @Test
    fun unknownAppFailsWithTheServersMessage() {
        assertEquals(false to "应用不存在: appId=424242", init(424242L))
    }

    @Test
    fun initFailsForAnAppSwitchedOffOrWhenNoNetworkStarts() {
        assertEquals(false to "初始化失败", init(10002L))
        assertEquals(false to "SDK初始化失败", init(10003L))
    }

    @Test
    fun secondInitWithinCacheTimeUsesTheCachedConfig() {
        assertEquals(true to null, init(TosinAdInitializer.APP_ID))
        val after = initRequests()
        assertEquals(true to null, init(TosinAdInitializer.APP_ID))
        assertEquals(after, initRequests())
    }

    @Test
    fun personalAdSwitchIsStoredAndReadBack() {
        TosinSDK.instance.changePersonalAd(app, false)
        assertFalse(TosinSDK.instance.getPersonalAdStatus(app))
        TosinSDK.instance.changePersonalAd(app, true)
        assertTrue(TosinSDK.instance.getPersonalAdStatus(app))
    }

    @Test
    fun anUnreadableCachedConfigIsFetchedAgain() {
        LocalAdDataStore.getInstance(app).putString("init_data", "not a cipher text")
            .putLong("cace_expire_${TosinAdInitializer.APP_ID}", System.currentTimeMillis()).putCacheExpire(30).apply()
        val before = initRequests()
        assertEquals(true to null, init(TosinAdInitializer.APP_ID))
        assertEquals(before + 1, initRequests())
    }
}
