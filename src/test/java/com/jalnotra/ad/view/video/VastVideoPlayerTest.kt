package com.jalnotra.ad.view.video

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.widget.ImageView
import com.jalnotra.ad.view.video.vast.model.VASTCreative
import com.jalnotra.ad.view.video.vast.model.VASTModel
import com.jalnotra.utils.CountdownProgressView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The player's 250 ms progress ticks count a creative down to 0 and report its start and its end once. */
@RunWith(RobolectricTestRunner::class)
class VastVideoPlayerTest {
    private class Countdown(context: Context) : CountdownProgressView(context) {
        val shown = mutableListOf<String>()
        override fun updateContent(content: String) { shown += content; super.updateContent(content) }
    }

    @Test
    fun countsDownAndCompletesOnce() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = mutableListOf<String>()
        var countdown: Countdown? = null
        var shownAtEnd = listOf<String>()
        val listener = object : VideoAdListener {
            override fun onReceivedVideo(message: String?) {}
            override fun onFailedReceivedVideo(error: String?) {}
            override fun onVideoReady(ready: Boolean) {}
            override fun onVideoClosed() {}
            override fun onVideoStartPlayed() { events += "start" }
            override fun onVideoFinished() { events += "finished"; shownAtEnd = countdown!!.shown.toList() }
            override fun onVideoClicked() {}
            override fun onRewarded(message: String?) {}
            override fun onVideoDownloadStart() {}
            override fun onPlayedError(error: String?) { events += "error" }
            override fun getOrientation() = 0
        }
        val creative = VASTCreative(2, "video/mp4", 0, 0, null)
        val player = VastVideoPlayer(activity, arrayListOf(VASTModel(arrayListOf(creative), null)), listener)
        countdown = Countdown(activity).apply { id = VideoAdView.COUNTDOWN_VIEW_ID }
        player.adView.addView(countdown)
        player.adView.addView(ImageView(activity).apply { id = VideoAdView.CLOSE_VIEW_ID })
        activity.setContentView(player.adView)

        player.play("file:///android_asset/none.mp4")
        val end = System.currentTimeMillis() + 4000
        while (System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(listOf("start", "finished"), events)
        // whole seconds left until the end: down through 1 to 0
        assertEquals(shownAtEnd.sortedDescending(), shownAtEnd)
        assertEquals(listOf("1", "0"), shownAtEnd.distinct().takeLast(2))
    }
}
