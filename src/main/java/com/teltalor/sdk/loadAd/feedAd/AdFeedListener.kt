package com.teltalor.sdk.loadAd.feedAd

import android.view.View

/** What a feed adapter reports for each of its ad views. */
interface AdFeedListener {
    fun onADShow(view: View?)
    fun onClick(view: View?)
    fun onAdClose(view: View?)
    fun onShowFail(error: String?)
}
