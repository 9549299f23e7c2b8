package com.selvavio.nativeexpress;

import android.view.View;

public final class DismissClickListenerF implements View.OnClickListener {
    public final NativeExpressView owner;

    public DismissClickListenerF(NativeExpressView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Closes through adHolder; the view argument is unused.
        owner.adHolder.onClose();
    }
}
