package com.selvavio.nativeexpress;

import android.view.View;
import android.widget.LinearLayout;

public final class LayoutToggleClickListenerE implements View.OnClickListener {
    public final NativeExpressView owner;
    public final LinearLayout layout;

    public LayoutToggleClickListenerE(NativeExpressView owner, LinearLayout layout) {
        this.owner = owner;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        // Opens the download page with owner.playType while elementsVisible is set, else reports
        // onAdClick(0).
        if (owner.elementsVisible) {
            owner.openDownloadPage(owner.playType, layout);
        } else {
            owner.onAdClick(0);
        }
    }
}
