package com.selvavio.nativeexpress;

import android.view.View;

public final class DismissClickListenerD implements View.OnClickListener {
    public final NativeExpressView owner;

    public DismissClickListenerD(NativeExpressView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Every click closes through adHolder, whichever view was tapped.
        owner.adHolder.onClose();
    }
}
