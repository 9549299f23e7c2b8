package com.selvavio.nativeexpress;

import android.view.View;

public final class DismissClickListenerG implements View.OnClickListener {
    public final NativeExpressView owner;

    public DismissClickListenerG(NativeExpressView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Closes through adHolder whichever view was tapped.
        owner.adHolder.onClose();
    }
}
