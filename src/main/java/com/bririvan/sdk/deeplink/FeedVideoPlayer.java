/*
 * Binds a video player to a feed ad layout. It looks up the container, cover, loading image and
 * texture view by resource id and stores them in the VideoPlayer fields. Preparation starts when
 * the texture's surface becomes available. playState then decides whether a new surface starts
 * playback, is rebound to a running player, or is ignored.
 */
package com.bririvan.sdk.deeplink;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.bririvan.sdk.ads.R;
import com.bririvan.sdk.callback.FeedAdListener;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.device.ViewUtils;

import java.io.File;

public class FeedVideoPlayer extends VideoPlayer {

    public FeedVideoPlayer(Context context, DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, View view, File videoFile, String videoUrl, String coverUrl, boolean muted, FeedAdListener listener) {
        super(context, ad, videoFile, videoUrl, coverUrl, muted, "多盟->模板信息流播放器->", listener);
        try {
            // The layout must contain these ids and the container must be a FrameLayout; a failed
            // lookup or cast reaches playError, which marks state 13 and tries to show the cover.
            View videoContainer = view.findViewById(R.id.dm_ads_feed_video_parent);
            ViewUtils.show((FrameLayout) videoContainer);            // 显示视频容器
            coverView = view.findViewById(R.id.dm_ads_feed_video_cover); //视频封面图
            loadingView = view.findViewById(R.id.dm_ads_feed_video_loading_img); //视频加载中图片
            textureView = view.findViewById(R.id.dm_ads_feed_video_view);  // 视频播放View
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                    try {
                        // prepareVideo bound the player to the previous SurfaceTexture, so a
                        // surface that becomes available again during playback has to be handed to
                        // the running player.
                        if (playState == 11) { //播放中 surface 重建
                            Logger.error(logTag + "播放中 Surface 重建,重新绑定");
                            if (mediaPlayer != null) {
                                mediaPlayer.setSurface(new Surface(surfaceTexture));
                            }
                        } else if (playState == 12) {
                            Logger.error(logTag + "已播放完成,忽略");
                        } else if (playState == 13) {
                            Logger.error(logTag + "视频播放失败,忽略");
                        } else {
                            // In state 10 the first available surface triggers prepareVideo, which
                            // reads textureView's SurfaceTexture and so depends on it existing at
                            // that moment.
                            Logger.debug(logTag + "TextureView 可用,可以开始播放视频");
                            prepareVideo();
                        }
                    } catch (Throwable e) {
                        Logger.error(logTag + "onSurfaceTextureAvailable异常: " + e);
                    }
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    // Returning true lets the TextureView release the SurfaceTexture itself once
                    // it is destroyed.
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                }
            });
        } catch (Throwable e) {
            playError("初始化异常: " + e);
        }
    }

    @Override
    public void showVideo() {
        // Runs when the prepared callback starts playback, and again when the cover loads after a
        // failure.
        if (listener != null) listener.onVideoShow(); // 通知视频展示
    }
}
