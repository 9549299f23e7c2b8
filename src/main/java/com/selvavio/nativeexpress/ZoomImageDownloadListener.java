package com.selvavio.nativeexpress;

import android.widget.ImageView;

import com.selvavio.open.logging.StarsLog;
import com.selvavio.support.ImageLoadCallback;

public final class ZoomImageDownloadListener implements ImageLoadCallback {
    public final String imageUrl;
    public final ImageView imageView;
    public final NativeExpressView owner;

    public ZoomImageDownloadListener(NativeExpressView owner, String str, ImageView imageView) {
        this.owner = owner;
        this.imageUrl = str;
        this.imageView = imageView;
    }

    @Override
    public void onSuccess() {
        owner.loadImage(imageUrl, imageView, "zoom");
    }

    @Override
    public void onFailure() {
        // A failure is only logged; the view is left unchanged.
        StarsLog.e("native express ad video image download fail");
    }
}
