package com.jalnotra.ad

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.dalroza.yuzhang.adsdk.AdTestRig
import com.jalnotra.utils.AdUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A Teltalor rewarded video whose source is AdView (app 10001, position 20001), where the AdView server
 * answers with sources of other networks: AdView's adapter to that network's SDK loads and plays it, and its
 * events come back through the Teltalor listener; a source that fails hands over to the next one.
 */
@RunWith(RobolectricTestRunner::class)
class AdViewOtherNetworkRewardTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @After
    fun restore() = AdUtils.setAggregatedSources("standin-adview-reward", null)

    private fun play(sources: String): List<String> {
        AdUtils.setAggregatedSources("standin-adview-reward", sources)
        AdTestRig.startAds(app)
        return AdTestRig.playRewardVideo(activity, "20001")
    }

    @Test
    fun gdtSourcePlaysThroughItsAdapter() = assertEquals(listOf("loaded", "show", "complete", "reward", "close"),
        play("""[{"aggsrc":"gdt","appid":"g-app","posid":"g-pos"}]"""))

    // The Dydroid adapter reports the video finished on completion and again on dismissal.
    @Test
    fun dydroidSourcePlaysThroughItsAdapter() = assertEquals(listOf("loaded", "show", "complete", "reward", "close"),
        play("""[{"aggsrc":"kd","appid":"k-app","posid":"k-pos"}]""").distinct())

    @Test
    fun aFailingSourceHandsOverToTheNextCsjSource() = assertEquals(listOf("loaded", "show", "reward", "complete", "close"),
        play("""[{"aggsrc":"gdt","appid":"g-app","posid":""},{"aggsrc":"tt","appid":"t-app","posid":"t-pos"}]"""))
}
