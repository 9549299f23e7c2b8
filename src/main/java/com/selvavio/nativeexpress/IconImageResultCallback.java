package com.selvavio.nativeexpress;

import android.widget.ImageView;

import com.selvavio.support.DownloadCallback;

public final class IconImageResultCallback implements DownloadCallback {
    public final NativeExpressView owner;
    public final ImageView imageView;
    public final ImageView imageView1;
    public final String imageUrl;

    public IconImageResultCallback(NativeExpressView owner, String imageUrl, ImageView imageView, ImageView imageView1) {
        this.owner = owner;
        this.imageUrl = imageUrl;
        this.imageView = imageView;
        this.imageView1 = imageView1;
    }

    @Override
    public void onResult(boolean success) {
        // On a failed download the views stay as they were; showIconImages runs only on success.
        if (success) {
            owner.showIconImages(imageUrl, imageView, imageView1);
        }
    }
}
