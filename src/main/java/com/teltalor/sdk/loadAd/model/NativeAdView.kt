package com.teltalor.sdk.loadAd.model

import android.view.View

/** A rendered feed or draw ad view and its price (null: the network gave none). */
class NativeAdView @JvmOverloads constructor(val view: View? = null, var ecpm: Int? = null)
