package com.selvavio.nativeexpress;

import com.selvavio.support.ResultCallback;

public final class AdFlagListener implements ResultCallback {
    public final NativeExpressView owner;

    public AdFlagListener(NativeExpressView owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean visible) {
        // The result is stored unchanged in hidden.
        owner.hidden = visible;
    }
}
