/*
 * Implements VideoManager over the shared VideoAdController. loadVideoAd fetches the singleton and
 * starts a non-cached request, and the other methods forward to it once it exists.
 * setVideoListener wraps the public AdViewVideoListener in a VideoAdListener that logs each event
 * and forwards it. Call order matters, because that method and most setters do nothing before a
 * load. Orientation is also kept here so the wrapper can answer getOrientation.
 */
package com.jalnotra.ad;

import android.content.Context;
import android.text.TextUtils;

import com.jalnotra.ad.view.video.VideoAdListener;
import com.jalnotra.open.AdLossInfo;
import com.jalnotra.open.VideoManager;
import com.jalnotra.open.interfaces.AdViewVideoListener;
import com.jalnotra.utils.AdUtils;

public class VideoManagerImpl implements VideoManager {
    /**
     * Null until loadVideoAd gets valid ids. It holds the process-wide controller, so every
     * VideoManagerImpl shares it and the last listener set wins.
     */
    private VideoAdController videoAd;
    /**
     * Kept here as well as in the controller, so a value set before loading still reaches
     * getOrientation, though not the controller's own setting.
     */
    private int orientation;

    @Override
    public void setVideoListener(final AdViewVideoListener videoListener) {
        // With no controller yet the listener is dropped, so this must be called after
        // loadVideoAd.
        if (videoAd!=null){
            videoAd.setAdViewVideoInterface(new VideoAdListener() {
                @Override
                public void onReceivedVideo(String s) {
                    AdUtils.logInfo("onReceivedVideo"+s);
                    if (videoListener!=null){
                        videoListener.onReceivedVideo();
                    }
                }

                @Override
                public void onFailedReceivedVideo(String s) {
                    AdUtils.logInfo("onFailedReceivedVideo error"+s);
                    if (videoListener!=null){
                        videoListener.onFailedReceivedVideo(s);
                    }
                }

                // isCache is only logged, so the public listener gets no hint of which path made
                // the video ready.
                @Override
                public void onVideoReady(boolean isCache) {
                    AdUtils.logInfo("onVideoReady"+isCache);
                    if (videoListener!=null){
                        videoListener.onVideoReady();
                    }
                }

                @Override
                public void onVideoStartPlayed() {
                    AdUtils.logInfo("onVideoStartPlayed");
                    if (videoListener!=null){
                        videoListener.onVideoStartPlayed();
                    }
                }

                @Override
                public void onVideoFinished() {
                    AdUtils.logInfo("onVideoFinished");
                    if (videoListener!=null){
                        videoListener.onVideoFinished();
                    }
                }

                @Override
                public void onVideoClosed() {
                    AdUtils.logInfo("onVideoClosed");
                    if (videoListener!=null){
                        videoListener.onVideoClosed();
                    }
                }

                @Override
                public void onPlayedError(String s) {
                    AdUtils.logInfo("onVideoClosed error"+s);
                    if (videoListener!=null){
                        videoListener.onPlayedError(s);
                    }
                }

                // Download start is logged but not passed on to the public listener.
                @Override
                public void onVideoDownloadStart() {
                    AdUtils.logInfo("onVideoDownloadStart");
                }

                @Override
                public void onRewarded(String msg) {
                    AdUtils.logInfo("onRewarded msg"+msg);
                    if (videoListener!=null){
                        videoListener.onRewarded(msg);
                    }
                }

                @Override
                public int getOrientation() {
                    AdUtils.logInfo("getOrientation");
                    // Reads the field at call time, so later setVideoOrientation calls are seen.
                    return orientation;
                }

                @Override
                public void onVideoClicked() {
                    AdUtils.logInfo("onVideoClicked");
                    if (videoListener!=null){
                        videoListener.onVideoClicked();
                    }
                }
            });
        }
    }

    @Override
    public void loadVideoAd(Context context, String appId, String posId) {
        // Invalid ids only log a message and leave any earlier controller in place.
        if (!TextUtils.isEmpty(appId)&&!TextUtils.isEmpty(posId)){
            AdUtils.logInfo("loadVideoAd appId: "+appId+"posId"+posId);
            videoAd=VideoAdController.getInstance(context);
            // Always a non-cached request, and it is ignored without any callback if a request is
            // already running.
            videoAd.init(appId,posId,false);
        }else{
            AdUtils.logInfo("appId或者posId参数不正确，请传入正确值后再试！");
        }
    }

    @Override
    public void setVideoBackgroungColor(String color) {
        AdUtils.logInfo("setVideoBackgroungColor color:"+color);
        if (videoAd!=null){
            videoAd.setVideoBackgroundColor(color);
        }
    }

    @Override
    public void autoCloseEnable(boolean autoClose) {
        AdUtils.logInfo("autoCloseEnable enable:"+autoClose);
        if (videoAd!=null){
            videoAd.autoCloseEnable(autoClose);
        }
    }

    @Override
    public void setVideoOrientation(int orientation) {
        AdUtils.logInfo("setVideoOrientation orientation:"+orientation);
        this.orientation=orientation;
        if (videoAd!=null){
            videoAd.setVideoOrientation(orientation);
        }
    }

    @Override
    public void playVideo(Context context) {
        AdUtils.logInfo("playVideo");
        if (videoAd!=null){
            videoAd.playVideo(context);
        }
    }

    @Override
    public boolean isReady() {
        AdUtils.logInfo("isReady");
        // Returns false before any load.
        if (videoAd!=null){
            return videoAd.isReady();
        }
        return false;
    }
    @Override
    public void notifyWinPrice(long winPrice) {
        AdUtils.logInfo("notifyWinPrice");
        if (videoAd!=null){
            videoAd.notifyWinPrice(winPrice);
        }
    }

    @Override
    public void notifyLossReason(AdLossInfo adLossInfo) {
        AdUtils.logInfo("notifyLossReason");
        if (videoAd!=null){
            // Unpacks the AdLossInfo into the price, reason and platform that the controller
            // stores on its bean.
            videoAd.notifyLossReason(adLossInfo.getWinPrice(),adLossInfo.getLossReason(),adLossInfo.getWinPlatform());
        }
    }
    @Override
    public long getPrice() {
        // Returns 0 before a load; otherwise returns the controller's bean ecpm.
        if (videoAd!=null){
            return videoAd.getPrice();
        }
        return 0;
    }


}
