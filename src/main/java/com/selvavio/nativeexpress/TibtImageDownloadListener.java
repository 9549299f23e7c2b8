package com.selvavio.nativeexpress;

import android.widget.ImageView;

import com.selvavio.open.logging.StarsLog;
import com.selvavio.support.ImageLoadCallback;

public final class TibtImageDownloadListener implements ImageLoadCallback {
    public final String imageUrl;
    public final ImageView imageView;
    public final NativeExpressView owner;

    public TibtImageDownloadListener(NativeExpressView owner, String str, ImageView imageView) {
        this.owner = owner;
        this.imageUrl = str;
        this.imageView = imageView;
    }

    @Override
    public void onSuccess() {
        // The "tibt" tag tells loadImage which slot this downloaded image belongs to.
        owner.loadImage(imageUrl, imageView, "tibt");
    }

    @Override
    public void onFailure() {
        // A failure is only logged, and the view keeps its current content.
        StarsLog.e("native express ad tibt image download fail");
    }
}
