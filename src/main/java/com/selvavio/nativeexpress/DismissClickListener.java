package com.selvavio.nativeexpress;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final NativeExpressView owner;

    public DismissClickListener(NativeExpressView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Every click closes through adHolder; the clicked view is not used.
        owner.adHolder.onClose();
    }
}
