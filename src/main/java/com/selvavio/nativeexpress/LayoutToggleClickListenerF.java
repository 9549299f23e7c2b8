package com.selvavio.nativeexpress;

import android.view.View;
import android.widget.LinearLayout;

public final class LayoutToggleClickListenerF implements View.OnClickListener {
    public final NativeExpressView owner;
    public final LinearLayout layout;

    public LayoutToggleClickListenerF(NativeExpressView owner, LinearLayout layout) {
        this.owner = owner;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        // The branch is read at click time from elementsVisible, so it follows the owner's current
        // state.
        if (owner.elementsVisible) {
            owner.openDownloadPage(owner.playType, layout);
        } else {
            owner.onAdClick(0);
        }
    }
}
