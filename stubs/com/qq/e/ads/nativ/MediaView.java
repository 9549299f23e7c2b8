// Stand-in for the GDT (Tencent) SDK's video view of a self-rendered native ad: a plain frame.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
