package com.selvavio.nativeexpress;

import android.view.View;
import android.widget.LinearLayout;

public final class LayoutToggleClickListenerD implements View.OnClickListener {
    public final NativeExpressView owner;
    public final LinearLayout layout;

    public LayoutToggleClickListenerD(NativeExpressView owner, LinearLayout layout) {
        this.owner = owner;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        // The choice depends on elementsVisible at click time, not on its value when this listener
        // was built.
        if (owner.elementsVisible) {
            owner.openDownloadPage(owner.playType, layout);
        } else {
            owner.onAdClick(0);
        }
    }
}
