package com.welbetia.sdk.c;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welbetia.sdk.l.b;

/**
 * One image load: e is the url, f asks for a bitmap; a(size) sets the decode size, a(target) or
 * a(view) starts it.
 */
public class g {
    public final Context context;
    public String e;
    public boolean f;
    public j size;

    public g(Context context) {
        this.context = context;
    }

    public g a(j size) {
        this.size = size;
        return this;
    }

    public void a(b<Bitmap> target) {
        RequestBuilder<Bitmap> request = Glide.with(context).asBitmap().load(e);
        if (size != null && size.e > 0 && size.f > 0) {
            request = request.override(size.e, size.f);
        }
        CustomTarget<Bitmap> glideTarget = new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                target.a(resource);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                target.c(placeholder);
            }
        };
        target.request = glideTarget;
        request.into(glideTarget);
    }

    public void a(ImageView view) {
        if (f) {
            Glide.with(context).asBitmap().load(e).into(view);
        } else {
            Glide.with(context).load(e).into(view);
        }
    }
}
