package com.teltalor.sdk.loadAd.model

class AdError(var errorCode: String, var errorMsg: String?) {
    override fun toString() = "AdError(errorCode=$errorCode, errorMsg=$errorMsg)"
}
