package com.welbetia.sdk.widget

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The interaction widget's animation follows what is on screen. */
@RunWith(RobolectricTestRunner::class)
class HXInteractWidgetTest {
    @Test
    fun theAnimationComesBackWhenAHiddenParentShowsAgain() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val parent = FrameLayout(activity).also { activity.setContentView(it) }
        val widget = HXInteractWidget(activity, null)
        HXInteractWidget.bind(widget, HXInteractWidget.InstructionInfo().apply { animationType = 1 })
        parent.addView(widget)
        widget.visibility = View.VISIBLE
        parent.visibility = View.GONE
        assertEquals(0, widget.animationType)
        parent.visibility = View.VISIBLE
        assertEquals(1, widget.animationType)
    }
}
