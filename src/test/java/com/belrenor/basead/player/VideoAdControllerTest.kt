package com.belrenor.basead.player

import android.content.Context
import android.os.Looper
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.belrenor.adinfo.AdInfo
import com.belrenor.core.TrackingManager
import com.belrenor.event.AdEventListener
import com.belrenor.model.PlayConfig
import com.belrenor.model.PlayData
import com.belrenor.model.PlayReport
import com.belrenor.offer.OfferSetting
import com.belrenor.offer.ServerOffer
import com.belrenor.sdk.basead.ui.RoundCornerRelativeLayout
import com.belrenor.sdk.basead.ui.animplayerview.EmptyAnimPlayer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/** The offer module's video controller plays a local video of a server offer and reports each step of its play. */
@RunWith(RobolectricTestRunner::class)
class VideoAdControllerTest {
    @Test
    fun playsLocalVideoAndReportsItsLifecycle() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val path = "/sdcard/offer_video.mp4"
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(4000, 0))
        fun id(name: String) = context.resources.getIdentifier(name, "id", context.packageName)
        val player = EmptyAnimPlayer(context).apply { id = id("sdm_myoffer_player_view_id") }
        val container = RoundCornerRelativeLayout(context).apply { id = id("sdm_myoffer_player_view_container_id") }
        container.addView(player)
        val adView = FrameLayout(context).apply { addView(container) }
        val offer = ServerOffer("offer-1", path, OfferSetting(mapOf(1 to "mark-1", 3 to "mark-3")))

        val controller = VideoAdController(adView, AdInfo(), offer)
        val events = mutableListOf<Int>()
        controller.setEventListener(object : AdEventListener() {
            override fun onEvent(event: Int) {
                events += event
            }
        })
        controller.setDataProvider(object : VideoAdController.PlayDataProvider {
            override fun getPlayData() = PlayData().apply { playReport = PlayReport() }
            override fun getPlayConfig() = PlayConfig()
        })
        ShadowLog.clear()
        controller.initPlayerView(true, null, null)
        shadowOf(Looper.getMainLooper()).idle()
        controller.resumePlayback()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

        assertEquals(listOf(123, 101, 125, 107), events.distinct())
        val tracked = ShadowLog.getLogsForTag(TrackingManager.TAG).map { it.msg.substringAfter("track ").substringBefore(" offer") }
        assertEquals(listOf("35", "1", "32", "2", "3", "32", "4", "5", "31"), tracked)
        assertEquals(2, ShadowLog.getLogsForTag(TrackingManager.TAG).count { it.msg.startsWith("track 32") })
        assertEquals(true, controller.isPlayCompletion)
    }
}
