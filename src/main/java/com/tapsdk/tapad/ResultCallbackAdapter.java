/*
 * Forwards a request task's outcome to an optional result callback, casting a successful result to
 * ApiResponse; with no callback both outcomes are dropped.
 */
package com.tapsdk.tapad;

public final class ResultCallbackAdapter implements RequestTask.Callback {

    public final TapAdExecutors.ResultCallback callback;

    public ResultCallbackAdapter(TapAdExecutors.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(Exception error) {
        TapAdExecutors.ResultCallback callback = this.callback;
        if (callback != null) {
            callback.onError(error);
        }
    }

    @Override
    public final void onSuccess(Object result) {
        // The cast runs before the null check, so a result that is not an ApiResponse throws
        // ClassCastException even with no callback.
        ApiResponse response = (ApiResponse) result;
        TapAdExecutors.ResultCallback callback = this.callback;
        if (callback != null) {
            callback.onSuccess(response);
        }
    }
}
