package com.teltalor.sdk.loadAd.model

/** A source and its price, as told to an adapter on a bidding win or loss. */
class BinddingData(var mAdLoad: LoadAd?, var eCPM: Int?)
