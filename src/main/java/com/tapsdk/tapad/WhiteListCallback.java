/*
 * Callback for the whitelist load that ignores both success and failure.
 */
package com.tapsdk.tapad;

public final class WhiteListCallback implements TapAdExecutors.ResultCallback<Boolean> {

    @Override
    public final void onSuccess(Boolean result) {
    }

    @Override
    public final void onError(Exception exception) {
    }
}
