package com.selvavio.nativeexpress;

import android.widget.ImageView;

import com.selvavio.open.logging.StarsLog;
import com.selvavio.support.ImageLoadCallback;

import java.util.ArrayList;
import java.util.List;

public final class GiImageDownloadListener implements ImageLoadCallback {
    public final List images;
    public final ImageView imageView;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final NativeExpressView owner;

    public GiImageDownloadListener(NativeExpressView owner, ArrayList arrayList, ImageView imageView, ImageView imageView1, ImageView imageView2) {
        this.owner = owner;
        this.images = arrayList;
        this.imageView = imageView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
    }

    @Override
    public void onSuccess() {
        // One success callback passes the whole list and all three views to loadThreeImages. A
        // failure only logs and fills no view.
        owner.loadThreeImages(images, imageView, imageView1, imageView2);
    }

    @Override
    public void onFailure() {
        StarsLog.e("native express ad gi image download fail");
    }
}
