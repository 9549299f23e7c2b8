package com.selvavio.nativeexpress;

import android.widget.ImageView;

import com.selvavio.open.logging.StarsLog;
import com.selvavio.support.ImageLoadCallback;

public final class TfiImageDownloadListener implements ImageLoadCallback {
    public final String imageUrl;
    public final ImageView imageView;
    public final NativeExpressView owner;

    public TfiImageDownloadListener(NativeExpressView owner, String str, ImageView imageView) {
        this.owner = owner;
        this.imageUrl = str;
        this.imageView = imageView;
    }

    @Override
    public void onSuccess() {
        // The "tfi" tag names the slot that loadImage fills with this image.
        owner.loadImage(imageUrl, imageView, "tfi");
    }

    @Override
    public void onFailure() {
        // A failure is logged only; the image view is left unchanged.
        StarsLog.e("native express ad tfi image download fail");
    }
}
