package com.selvavio.nativeexpress;

import android.view.View;
import android.widget.LinearLayout;

public final class LayoutToggleClickListener implements View.OnClickListener {
    public final NativeExpressView owner;
    public final LinearLayout layout;

    public LayoutToggleClickListener(NativeExpressView owner, LinearLayout layout) {
        this.owner = owner;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // elementsVisible is read when the click happens, so the branch follows the owner's
        // current state.
        if (owner.elementsVisible) {
            owner.openDownloadPage(owner.playType, layout);
        } else {
            owner.onAdClick(0);
        }
    }
}
