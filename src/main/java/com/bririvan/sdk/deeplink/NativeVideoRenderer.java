/*
 * Binds a native feed ad's cover, loading image and texture view from a host-supplied root view
 * onto the VideoPlayer fields it inherits, then drives playback from the TextureView's surface
 * lifecycle. The base constructor gets the ad, the local file or URL, the mute flag and the
 * listener. Once a surface exists, the code either starts preparation or, during playback, hands
 * the new surface to the media player. showVideo passes the show event on to the feed listener.
 */
package com.bririvan.sdk.deeplink;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.bririvan.sdk.ads.R;
import com.bririvan.sdk.callback.FeedAdListener;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.device.Logger;

import java.io.File;

/**
 * 自渲染信息流广告的视频播放器
 */
public class NativeVideoRenderer extends VideoPlayer {

    public NativeVideoRenderer(Context context, DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, View rootView, File videoFile, String videoUrl, String marker, boolean muted, FeedAdListener listener) {
        // super runs outside the try, so its exceptions reach the caller. Only failures while
        // binding the views go to playError.
        super(context, ad, videoFile, videoUrl, marker, muted, "多盟->自渲染信息流播放器", listener);
        try {
            // 绑定封面,加载图和视频view
            coverView = rootView.findViewById(R.id.dm_ads_feed_native_video_cover);
            loadingView = rootView.findViewById(R.id.dm_ads_feed_native_loading_img);
            // If the layout has no view with this ID, the listener call below throws, and the
            // catch reports it through playError.
            textureView = rootView.findViewById(R.id.dm_ads_feed_native_video_view);
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
                    try {
                        // A surface rebuilt during playback (state 11, logged as playing) is
                        // reattached without preparing again. The completed (12) and failed (13)
                        // states are ignored. Any other state means playback has not begun, so
                        // prepareVideo starts it.
                        if (playState == 11) {
                            Logger.error(logTag + "播放中 Surface 重建,重新绑定");
                            // The media player may not exist yet, so the new Surface is wrapped
                            // only when it does.
                            if (mediaPlayer != null) mediaPlayer.setSurface(new Surface(surfaceTexture));
                        } else if (playState == 12) {
                            Logger.error(logTag + "已播放完成,忽略");
                        } else if (playState == 13) {
                            Logger.error(logTag + "视频播放失败,忽略");
                        } else {
                            Logger.debug(logTag + "TextureView 可用,可以开始播放视频");
                            prepareVideo();
                        }
                    } catch (Throwable e) {
                        Logger.error(logTag + "onSurfaceTextureAvailable异常: " + e);
                    }
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                    // Returning true lets the TextureView release the old SurfaceTexture itself; a
                    // later available callback delivers a fresh one.
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
                }
            });
        } catch (Throwable e) {
            playError("初始化异常: " + e);
        }
    }


    /*********************** 回调视频展示 ********************/
    @Override
    public void showVideo() {
        // The listener is optional, so the show event is dropped when none was given.
        if (listener != null) listener.onVideoShow();
    }
}
