// Plain stand-in for the TopOn (AnyThink) image view: no image service is reachable, so it keeps its url and draws a solid colour.
package com.anythink.nativead.api;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ATNativeImageView extends ImageView {
    private String url;

    public ATNativeImageView(Context context) {
        super(context);
    }

    public ATNativeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(String url) {
        this.url = url;
        setBackgroundColor(Color.rgb(200, 170, 60));
    }
}
