package com.tapsdk.tapad

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The picture blur: its radius sets how far the blur reaches. */
@RunWith(RobolectricTestRunner::class)
class BlurTransformationTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun theRadiusSetsHowFarTheBlurReaches() {
        // black left half, white right half; the pixel looked at lies 6 px left of the edge
        val picture = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.BLACK)
            for (x in 50 until 100) for (y in 0 until 100) setPixel(x, y, Color.WHITE)
        }
        fun blurred(radius: Int) = BlurTransformation(radius, 1, app).transform(BitmapPoolAdapter(), picture, 100, 100).getPixel(44, 50)
        assertEquals(Color.BLACK, blurred(2))
        assertNotEquals(Color.BLACK, blurred(20))
    }
}
