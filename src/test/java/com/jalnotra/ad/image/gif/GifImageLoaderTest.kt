package com.jalnotra.ad.image.gif

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GifImageLoaderTest {
    @Test
    fun anImageThatCannotBeReadStillEndsTheLoad() {
        var ended = false
        val loader = GifImageLoader(ApplicationProvider.getApplicationContext(), "missing.gif")
        loader.setCallBack { ended = true }
        loader.DownloadTask("missing.gif").run()
        assertTrue(ended)
    }
}
