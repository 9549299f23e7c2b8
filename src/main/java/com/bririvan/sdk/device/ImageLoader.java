package com.bririvan.sdk.device;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告图片加载（Glide）
 */
public class ImageLoader {

    /** 返回 true 表示回调已自行处理，Glide 不再设置图片 */
    public interface ImageLoadCallback {
        boolean onSuccess();

        boolean onError(String reason);
    }

    /** 进行中的加载：地址 -> 目标视图 */
    private static final Map<String, ImageView> PENDING = new ConcurrentHashMap<>();

    public static void load(Context context, String url, ImageView imageView, ImageLoadCallback callback) {
        try {
            if (url != null) {
                PENDING.put(url, imageView);
            }
            Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    PENDING.remove(url);
                    return callback != null && callback.onError(String.valueOf(e));
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    PENDING.remove(url);
                    return callback != null && callback.onSuccess();
                }
            }).into(imageView);
        } catch (Throwable e) {
            Logger.error("图片加载异常: " + e);
            if (callback != null) callback.onError(String.valueOf(e));
        }
    }

    /** 加载本地资源图（如加载中动图） */
    public static void loadResource(Context context, int resId, ImageView imageView) {
        try {
            Glide.with(context).load(resId).into(imageView);
        } catch (Throwable e) {
            Logger.error("图片加载异常: " + e);
        }
    }

    public static void preload(Context context, String url) {
        try {
            Glide.with(context).load(url).preload();
        } catch (Throwable e) {
            Logger.error("图片预加载异常: " + e);
        }
    }

    public static void loadImage(Context context, String url, ImageView imageView, ImageLoadCallback callback) {
        load(context, url, imageView, callback);
    }

    /** 取消该地址尚未完成的加载 */
    public static void cancelLoad(Context context, String url) {
        ImageView target = url == null ? null : PENDING.remove(url);
        if (target != null) {
            Glide.with(context).clear(target);
        }
    }

    /** 取消全部尚未完成的图片加载 */
    public static void cancelAll(Context context) {
        for (String url : PENDING.keySet()) {
            cancelLoad(context, url);
        }
    }
}
