package com.selvavio.nativeexpress;

import android.widget.ImageView;

import com.selvavio.open.logging.StarsLog;
import com.selvavio.support.ImageLoadCallback;

public final class LtriImageDownloadListener implements ImageLoadCallback {
    public final String imageUrl;
    public final ImageView imageView;
    public final NativeExpressView owner;

    public LtriImageDownloadListener(NativeExpressView owner, String str, ImageView imageView) {
        this.owner = owner;
        this.imageUrl = str;
        this.imageView = imageView;
    }

    @Override
    public void onSuccess() {
        // "ltri" tells loadImage which slot this image is for.
        owner.loadImage(imageUrl, imageView, "ltri");
    }

    @Override
    public void onFailure() {
        // On failure only a log line is written.
        StarsLog.e("native express ad ltri image download fail");
    }
}
