package com.selvavio.nativeexpress;

import android.view.View;

public final class DismissClickListenerE implements View.OnClickListener {
    public final NativeExpressView owner;

    public DismissClickListenerE(NativeExpressView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Closes through adHolder; the clicked view is not read.
        owner.adHolder.onClose();
    }
}
