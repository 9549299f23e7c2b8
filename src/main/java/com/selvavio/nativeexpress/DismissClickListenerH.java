package com.selvavio.nativeexpress;

import android.view.View;

public final class DismissClickListenerH implements View.OnClickListener {
    public final NativeExpressView owner;

    public DismissClickListenerH(NativeExpressView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Closes through adHolder; the view argument is not used.
        owner.adHolder.onClose();
    }
}
