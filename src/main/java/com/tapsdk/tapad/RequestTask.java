package com.tapsdk.tapad;

/**
 * An HTTP request of the SDK; its outcome goes to a Callback.
 */
public final class RequestTask {
    public interface Callback {
        void onError(Exception error);

        void onSuccess(Object result);
    }
}
