package com.selvavio.nativeexpress;

import android.widget.ImageView;

import com.selvavio.open.logging.StarsLog;
import com.selvavio.support.ImageLoadCallback;

public final class LirtImageDownloadListener implements ImageLoadCallback {
    public final String imageUrl;
    public final ImageView imageView;
    public final NativeExpressView owner;

    public LirtImageDownloadListener(NativeExpressView owner, String str, ImageView imageView) {
        this.owner = owner;
        this.imageUrl = str;
        this.imageView = imageView;
    }

    @Override
    public void onSuccess() {
        // The "lirt" tag goes to loadImage with the URL to pick the target slot.
        owner.loadImage(imageUrl, imageView, "lirt");
    }

    @Override
    public void onFailure() {
        // Only logs on failure; nothing is shown or retried.
        StarsLog.e("native express ad lirt image download fail");
    }
}
