package com.teltalor.sdk.loadAd.model

/**
 * An error code and message handed to the SDK's listeners.
 */
class AdError(var errorCode: String, var errorMsg: String?)
