package com.selvavio.nativeexpress;

import android.view.View;

public final class DismissClickListenerC implements View.OnClickListener {
    public final NativeExpressView owner;

    public DismissClickListenerC(NativeExpressView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Closes through adHolder; the view passed in is ignored.
        owner.adHolder.onClose();
    }
}
