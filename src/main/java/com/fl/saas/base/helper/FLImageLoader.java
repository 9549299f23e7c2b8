package com.fl.saas.base.helper;

// Stand-in for the FunLink SDK's image loader of ad images: loads the image at a url into an image view through Glide.

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class FLImageLoader {
    private static volatile FLImageLoader instance;
    private final Context context;

    private FLImageLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static FLImageLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (FLImageLoader.class) {
                if (instance == null) {
                    instance = new FLImageLoader(context);
                }
            }
        }
        return instance;
    }

    public void loadImage(ImageView imageView, String url) {
        if (imageView == null || url == null || url.isEmpty()) return;
        Glide.with(imageView).load(url).into(imageView);
    }
}
