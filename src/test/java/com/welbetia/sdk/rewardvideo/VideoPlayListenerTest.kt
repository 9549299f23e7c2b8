package com.welbetia.sdk.rewardvideo

import android.app.Activity
import com.welbetia.sdk.api.rewardvideo.HXRewardVideoAdRequest
import com.welbetia.sdk.model.AdData2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The reward video's progress marks each play milestone once, by position (3 s, 5 s) and by share of the length. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayListenerTest {
    @Test
    fun progressMarksMilestonesAtMostOncePerSecond() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ad = AdData2().apply { video = AdData2.Video().apply { url = "http://127.0.0.1/v.mp4"; duration = 20 } }
        val holder = ExpressAdHolder(activity, HXRewardVideoAdRequest.Builder().setSlotId("s").build(), null).apply { adm = ad }
        holder.getExpressAdView(activity)
        val listener = holder.rewardVideoView.videoListener
        fun marks() = listOf(ad.isReportVideoPlay3Seconds, ad.isReportVideoPlay5Seconds, ad.isReportVideoOneQuarter, ad.isReportVideoHalf)

        listener.onPlaybackProgress(5000)
        assertEquals(listOf(true, true, true, false), marks())
        listener.onPlaybackProgress(10000)
        assertEquals(false, ad.isReportVideoHalf)
        holder.lastReportTime = 0
        listener.onPlaybackProgress(10000)
        assertEquals(true, ad.isReportVideoHalf)
    }
}
