/*
 * Links a TextureView's surface lifecycle to an AdVideoView. When a texture becomes available it
 * records it, builds a Surface for the view's player and plays any URL that was queued while there
 * was no surface. When the texture is destroyed it detaches and releases that Surface. Every
 * change happens under videoView.surfaceLock, and exceptions are logged rather than thrown back to
 * the view.
 */
package com.welbetia.sdk.media;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.welbetia.sdk.common.MessageBuilder;
import com.welbetia.sdk.util.Logger;
import com.welbetia.sdk.video.AdVideoView;

public final class VideoSurfaceListener implements TextureView.SurfaceTextureListener {

    public final AdVideoView videoView;

    public VideoSurfaceListener(AdVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        try {
            Logger.d("AdVideoView onSurfaceTextureAvailable ... surfaceTexture:" + surfaceTexture);
            synchronized (videoView.surfaceLock) {
                // 检查是否是同一个 SurfaceTexture，只有不同时才释放旧的 Surface
                if (videoView.surfaceTexture != surfaceTexture) {
                    videoView.releaseSurface();
                }

                videoView.surfaceTexture = surfaceTexture;

                // 创建 Surface，如有待播放的 URL 则开始播放
                if (videoView.mediaPlayer != null) {
                    // A Surface is built only when a player exists; otherwise only the texture is
                    // stored.
                    videoView.surface = AdVideoView.createSurface(videoView.mediaPlayer, surfaceTexture);
                }
                if (videoView.pendingUrl != null && videoView.mediaPlayer != null) {
                    String url = videoView.pendingUrl;
                    // The pending URL is cleared before playUrl, so it is started only once.
                    videoView.pendingUrl = null;
                    videoView.playUrl(url);
                }
            }
        } catch (Throwable e) {
            Logger.e(MessageBuilder.build("AdVideoView onSurfaceTextureAvailable callback error: ").append(e.getMessage()).toString());
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        try {
            synchronized (videoView.surfaceLock) {
                // 先从 MediaPlayer 中移除 Surface
                if (videoView.mediaPlayer != null) {
                    videoView.mediaPlayer.setSurface(null);
                }

                // 释放旧的 Surface
                videoView.releaseSurface();
                videoView.surfaceTexture = null;

                // 返回 true，表示 SurfaceTexture 将被销毁，不再进行绘制
                return true;
            }
        } catch (Throwable e) {
            Logger.e(MessageBuilder.build("AdVideoView onSurfaceTextureDestroyed callback error: ").append(e.getMessage()).toString());
            // The error path also returns true, so the texture is given up either way.
            return true;
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
