package com.teltalor.sdk.loadAd.model

import android.view.View

/** A rendered feed or draw ad view and its price. */
class NativeAdView(val view: View? = null, val ecpm: Int = 0)
