package com.welbetia.sdk.c.c;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.welbetia.sdk.c.g;
import com.welbetia.sdk.l.b;

/**
 * The SDK's image loader for one context, over Glide: a() or a(url) starts a load, a(view) and
 * a(target) clear one.
 */
public final class c {
    public final Context context;

    private c(Context context) {
        this.context = context;
    }

    public static c a(Context context) {
        return new c(context);
    }

    public g a() {
        return new g(context);
    }

    public g a(String url) {
        g builder = new g(context);
        builder.e = url;
        return builder;
    }

    public void a(ImageView view) {
        Glide.with(context).clear(view);
    }

    public void a(b<?> target) {
        Object request = target.request;
        target.request = null;
        if (request instanceof Target) {
            Glide.with(context).clear((Target<?>) request);
        }
    }
}
