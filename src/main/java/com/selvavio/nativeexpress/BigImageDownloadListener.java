package com.selvavio.nativeexpress;

import android.widget.ImageView;

import com.selvavio.open.logging.StarsLog;
import com.selvavio.support.ImageLoadCallback;

public final class BigImageDownloadListener implements ImageLoadCallback {
    public final String imageUrl;
    public final ImageView imageView;
    public final NativeExpressView owner;

    public BigImageDownloadListener(NativeExpressView owner, String str, ImageView imageView) {
        this.owner = owner;
        this.imageUrl = str;
        this.imageView = imageView;
    }

    @Override
    public void onSuccess() {
        // The "big" tag goes to loadImage with the URL, telling the owner which slot this image
        // fills.
        owner.loadImage(imageUrl, imageView, "big");
    }

    @Override
    public void onFailure() {
        // A failure is only logged; the image view is left unchanged.
        StarsLog.e("native express ad big image download fail");
    }
}
