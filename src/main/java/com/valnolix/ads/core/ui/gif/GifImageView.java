// Stand-in for the JuT GIF view: a plain ImageView; the network's GIF decoding and animation are not rebuilt.
package com.valnolix.ads.core.ui.gif;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    Bitmap tmpBitmap;
    Object gifDecoder;
    Thread animationThread;
    boolean shouldClear;
    Runnable animationStopCallback;
    Runnable animationStartCallback;
    Runnable frameCallback;

    public GifImageView(Context context) {
        super(context);
    }
}
