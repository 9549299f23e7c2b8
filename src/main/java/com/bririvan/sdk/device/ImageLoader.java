package com.bririvan.sdk.device;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bririvan.sdk.ads.R;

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

    /** 圆角图片，radius 为圆角像素 */
    public static void loadImage(Context context, String url, ImageView imageView, int radius, ImageLoadCallback callback) {
        try {
            Glide.with(context).load(url).transform(new RoundedCorners(radius)).listener(listener(url, callback)).into(imageView);
        } catch (Throwable e) {
            Logger.error("图片加载异常: " + e);
            if (callback != null) callback.onError(String.valueOf(e));
        }
    }

    /** 视频首帧作封面 */
    public static void loadVideoFrame(Context context, String url, ImageView imageView, ImageLoadCallback callback) {
        try {
            Glide.with(context).load(url).apply(RequestOptions.frameOf(0)).listener(listener(url, callback)).into(imageView);
        } catch (Throwable e) {
            Logger.error("视频封面加载异常: " + e);
            if (callback != null) callback.onError(String.valueOf(e));
        }
    }

    /** 红包雨的红包图，按给定宽高 */
    public static void load(Context context, ImageView imageView, int width, int height) {
        try {
            Glide.with(context).load(R.drawable.dm_ads_red_packet).override(width, height).into(imageView);
        } catch (Throwable e) {
            Logger.error("红包图加载异常: " + e);
        }
    }

    /** 摇一摇图标：只有带摇一摇的交互样式（1、3、4）显示 */
    public static void loadShakeIcon(Context context, ImageView imageView, int interactionType) {
        if (imageView == null) {
            return;
        }
        if (interactionType == 1 || interactionType == 3 || interactionType == 4) {
            imageView.setVisibility(android.view.View.VISIBLE);
            loadResource(context, R.drawable.dm_ads_shake, imageView);
        } else {
            imageView.setVisibility(android.view.View.GONE);
        }
    }

    public static void clear(Context context) {
        cancelAll(context);
    }

    private static RequestListener<Drawable> listener(String url, ImageLoadCallback callback) {
        return new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return callback != null && callback.onError(String.valueOf(e));
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return callback != null && callback.onSuccess();
            }
        };
    }
}
