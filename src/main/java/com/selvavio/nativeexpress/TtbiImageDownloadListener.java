package com.selvavio.nativeexpress;

import android.widget.ImageView;

import com.selvavio.open.logging.StarsLog;
import com.selvavio.support.ImageLoadCallback;

public final class TtbiImageDownloadListener implements ImageLoadCallback {
    public final String imageUrl;
    public final ImageView imageView;
    public final NativeExpressView owner;

    public TtbiImageDownloadListener(NativeExpressView owner, String str, ImageView imageView) {
        this.owner = owner;
        this.imageUrl = str;
        this.imageView = imageView;
    }

    @Override
    public void onSuccess() {
        // The "ttbi" tag tells loadImage which slot to fill.
        owner.loadImage(imageUrl, imageView, "ttbi");
    }

    @Override
    public void onFailure() {
        // A failure is only logged; the view keeps its content.
        StarsLog.e("native express ad ttbi image download fail");
    }
}
