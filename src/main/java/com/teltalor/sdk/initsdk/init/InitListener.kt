/*
 * Callback pair reporting the outcome of SDK initialization, with an optional error message on
 * failure.
 */
package com.teltalor.sdk.initsdk.init

interface InitListener
{
    fun onInitFail(error: String?)
    fun onInitSuccess()
}
