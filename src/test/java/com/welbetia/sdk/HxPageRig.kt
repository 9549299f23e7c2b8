package com.welbetia.sdk

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.dalroza.yuzhang.adsdk.AdTestRig
import com.welbetia.sdk.ui.AdActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Opens the HX page that a show started from [from]; [closeMark] is the close mark of the ad in it. */
object HxPageRig {
    fun openPage(from: Activity): AdActivity {
        AdTestRig.waitFor({ "no HX page opened" }) { shadowOf(from).peekNextStartedActivity() != null }
        val page = Robolectric.buildActivity(AdActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    fun closeMark(page: AdActivity): View =
        (page.findViewById<ViewGroup>(R.id.ad_container)!!.getChildAt(0) as ViewGroup).getChildAt(0)
}
