package com.selvavio.nativeexpress;

import android.view.View;
import android.widget.LinearLayout;

public final class LayoutToggleClickListenerC implements View.OnClickListener {
    public final NativeExpressView owner;
    public final LinearLayout layout;

    public LayoutToggleClickListenerC(NativeExpressView owner, LinearLayout layout) {
        this.owner = owner;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        // If elementsVisible is set, the download page opens for this layout; otherwise an
        // ordinary click is reported.
        if (owner.elementsVisible) {
            owner.openDownloadPage(owner.playType, layout);
        } else {
            owner.onAdClick(0);
        }
    }
}
