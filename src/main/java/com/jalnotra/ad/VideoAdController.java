/*
 * Drives a video ad request through load, readiness, playback and close, and relays the outcome to
 * one VideoAdListener. A process-wide instance, reached through getInstance, submits requests to a
 * shared one-thread executor. The request calls back into this object as VideoAdCallback and
 * AdLoadListener, and createAd turns received beans into adapters through Ad.handlerAd. The flags
 * isProcessing, isReady and isVideoPlaying carry state between these callbacks: init sets
 * processing, the ready or failure callbacks clear it, and playVideo runs only when the ad is
 * ready and not already playing. When one source fails, onAdFailed and rotatedAd try other entries
 * of the bean's aggregated list before reporting failure.
 */
package com.jalnotra.ad;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.jalnotra.ad.adapter.AdBaseAdapter;
import com.jalnotra.ad.view.video.VideoAdListener;
import com.jalnotra.ad.view.video.VideoAdUtils.VideoAdRequest;
import com.jalnotra.collector.bean.AdBean;
import com.jalnotra.collector.bean.AdData2;
import com.jalnotra.interfaces.AdLoadListener;
import com.jalnotra.interfaces.VideoAdCallback;
import com.jalnotra.net.report.TrackingReporter;
import com.jalnotra.utils.AdUtils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class VideoAdController implements VideoAdCallback, AdLoadListener {
    /**
     * Shared singleton: getInstance creates it on first use, and destroy clears it so the next
     * call builds a fresh controller.
     */
    public static VideoAdController instance;
    private boolean isReady = false;
    private boolean isProcessing;
    private boolean isVideoPlaying;
    private boolean isCacheEnabled = false;
    private boolean autoClose = false;
    private AdBaseAdapter videoAd;
    private AdBean adsBean;
    private VideoAdListener adViewVideoInterface;
    private Context context;
    private String videoVast;
    /**
     * Holds -1 until setVideoOrientation is called, and is passed as vastOrientation to each
     * adapter built after that.
     */
    private int videoOrientation=-1;
    /**
     * Timestamps of the two most recent received videos, which onCloseBtnClicked compares to
     * decide whether another video is still ready. Both are 0 when nothing has been received since
     * the last close.
     */
    private long lastReceiveTime=0;
    private long currentReceiveTime=0;
    /**
     * Placeholder meaning no color was set; createAd replaces it with black.
     */
    private String videoBackgroundColor="#undefine";
    private  boolean isPreload;
    /**
     * Static, so every controller instance shares this single thread and requests run one after
     * another.
     */
    private static ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
    public static VideoAdController getInstance(Context context) {
        if (instance==null){
            instance=new VideoAdController(context);
        }
        // The context is replaced on every call, so later callbacks and adapters use the context
        // of the most recent caller.
        instance.context=context;
        return instance;
    }

    private VideoAdController(Context context) {
        this.context=context;
        Ad.initDownloadPath(context);
    }


    public void init(String appId, String posId, boolean isCacheEnabled) {
        // Only one request runs at a time: while isProcessing is set, a new call is logged and
        // ignored with no callback.
        if (isProcessing) {
            AdUtils.logInfo("video request is processing");
            return;
        }
        this.isCacheEnabled = isCacheEnabled;
        Ad.registerBatteryReceiver(context);
        isProcessing = true;
        isReady = false;
        isPreload=false;
        // The request is built with 6 when caching is off and 7 when it is on; the value goes
        // straight to VideoAdRequest.
        if (!isCacheEnabled) {
            executor.execute(new VideoAdRequest( context, appId, posId ,this,6));
        } else {
            executor.execute(new VideoAdRequest( context, appId, posId ,this,7));
        }
    }

    public void init(String appId, final String posId, final String title, final VideoAdListener adViewVideoInterface) {
        init( appId, posId, title, adViewVideoInterface,false);
    }

    public void init(String appId, final String posId, final String title, final VideoAdListener adViewVideoInterface,boolean isPreLoad) {
        // Unlike the cache overload, a busy controller reports the refusal through the given
        // listener's onFailedReceivedVideo.
        if (isProcessing) {
            AdUtils.logInfo("video request is processing");
            if (adViewVideoInterface!=null){
                adViewVideoInterface.onFailedReceivedVideo("video is processing");
            }
            return;
        }
        this.isPreload=isPreLoad;
        Ad.registerBatteryReceiver(context);
        isProcessing = true;
        isReady = false;
        // The listener is replaced before the request starts, so every callback of this request
        // goes to it.
        setAdViewVideoInterface(adViewVideoInterface);
        executor.execute(new com.jalnotra.ad.view.video.VideoAdUtils.VideoAdRequest( context, appId, posId, this, title));
    }

    public void setVideoBackgroundColor(String color) {
        // Accepts only a '#' followed by 6 or 8 more characters; the characters after '#' are not
        // checked. For example, "#123" has length 4 and is rejected.
        if (color.startsWith("#") && (color.length() == 7 || color.length() == 9)) {
            videoBackgroundColor = color;
        } else {
            AdUtils.logInfo("color is not valid");
        }
    }

    public void playVideo(Context context) {
        AdUtils.logInfo("isReady="+isReady+";isProcessing="+isProcessing);
        // isVideoPlaying is only set once the adapter reports onVideoPlayStarted.
        if (isVideoPlaying) {
            AdUtils.logInfo("video is playing");
            return;
        }
        if (!isReady) {
            AdUtils.logInfo("video is not ready");
            return;
        }
        if (videoAd!=null){
            videoAd.playVideo(context);
        }
    }

    public Intent getVideoDataIntent() {
        if (videoAd!=null){
            return videoAd.getVideoData();
        }
        return null;
    }

    @Override
    public void onReceivedVideo(AdBean bean, int index) {
        adsBean=bean;
        if (bean!=null){
            // Builds the adapter from local data. Readiness comes later through onReady or
            // onDownloadExist, which also clear isProcessing.
            videoAd=createAd(context,  bean,  true,  -1,  null);
        }
    }

    @Override
    public void onFailedReceived(AdBean bean, int adIndex, String error) {
        adsBean=bean;
        // This exact message ends the request silently: the flags are cleared and the listener is
        // not told.
        if (error.equals("VideoActivity NOT Found")) {
            isProcessing = false;
            isReady = false;
            AdUtils.logInfo("AdViewVideoActivity not found in manifest");
            return;
        }
        // When the bean carries an aggregated source with a non-empty aggsrc, loading falls back
        // to it instead of failing; otherwise the error goes to the listener.
        if (bean!=null&&bean.getAgDataBean()!=null&&!TextUtils.isEmpty(bean.getAgDataBean().getAggsrc())){
            videoAd=createAd(context,  bean,  false,  -1,  bean.getAgDataBean());
        }else{
            isProcessing = false;
            isReady = false;
            AdUtils.logInfo("onFailedReceived = "+adIndex +"   "+error);
            if (adViewVideoInterface != null) {
                adViewVideoInterface.onFailedReceivedVideo(error);
            }
        }
    }

    private AdBaseAdapter createAd(Context context, AdBean adsBean, boolean isLocalData, int index, AdData2 bean){
        // Settings are copied into the bundle here, so background, orientation or auto-close
        // changes made after an adapter is built do not reach it through this bundle.
        Bundle bundle = new Bundle();
        bundle.putSerializable("adsBean", adsBean);
        bundle.putBoolean("closeable", autoClose);
        bundle.putInt("vastOrientation", videoOrientation);
        // With no color set, "#000000" is passed; after setVideoBackgroundColor("#FF112233"), that
        // string is passed unchanged.
        bundle.putString("bgColor", videoBackgroundColor.equals("#undefine") ? "#000000" : videoBackgroundColor);
        return Ad.handlerAd(context, isLocalData, index,bean, this, bundle);
    }
    public void notifyWinPrice(long price){
        // Any Throwable from the adapter call is caught and printed, so it never reaches the
        // caller.
        try {
            videoAd.notifyWinPrice(null,price);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    public void notifyLossReason(long price,String reason,String winPlatform) {
        try {
            // Loss details are stored on the bean first, and then that same bean is handed to the
            // adapter.
            adsBean.setLossPrice(price);
            adsBean.setLossReason(reason);
            adsBean.setWinPlatform(winPlatform);
            videoAd.notifyLossPrice(adsBean, price);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVideoClicked(AdData2 bean) {
        try {
            if (bean!=null&&bean.getCliUrls()!=null){
                TrackingReporter.reportOtherUrls( bean.getCliUrls());
            }
            // Click tracking URLs are reported on every click, but the listener hears of the click
            // only when the bean's getCs() is 1. The start and finish callbacks are gated on
            // getDs() in the same way.
            if (adViewVideoInterface != null&&adsBean.getCs()==1) {
                adViewVideoInterface.onVideoClicked();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVideoPlayFinished(AdData2 bean) {
        // Clearing isProcessing lets the next init proceed; isReady is left for onCloseBtnClicked
        // to settle.
        isVideoPlaying = false;
        isProcessing = false;
        try {
            if (adViewVideoInterface != null&&adsBean.getDs()==1) {
                adViewVideoInterface.onVideoFinished();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onVideoPlayStarted(AdData2 bean) {
        isVideoPlaying = true;
        try {
            if (bean!=null&&bean.getImpUrls()!=null){
                TrackingReporter.reportOtherUrls( bean.getImpUrls());
            }
            if (adViewVideoInterface != null&&adsBean.getDs()==1) {
                adViewVideoInterface.onVideoStartPlayed();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVideoReceived(String vast) {
        // Example: a first receive at 100 sets both timestamps to 100. Another receive at 250
        // makes last 100 and current 250, so a close after that leaves the controller ready.
        if (lastReceiveTime==0){
            currentReceiveTime=lastReceiveTime=System.currentTimeMillis();
        }else{
            lastReceiveTime=currentReceiveTime;
            currentReceiveTime=System.currentTimeMillis();
        }
        if (adViewVideoInterface != null) {
            adViewVideoInterface.onReceivedVideo(vast);
        }
    }

    @Override
    public void onDownloadStart() {
        if (adViewVideoInterface!=null){
            adViewVideoInterface.onVideoDownloadStart();
        }
    }

    @Override
    public void onDownloadReady() {

    }

    @Override
    public void onRewarded(String msg) {
        if (adViewVideoInterface != null) {
            adViewVideoInterface.onRewarded(msg);
        }
    }

    @Override
    public void onVastParseDone(){

    }
    /**
     * Both this method and onReady end processing and mark the ad ready. The listener's flag is
     * true here and false from onReady.
     */
    @Override
    public void onDownloadExist() {
        isProcessing = false;
        isReady = true;
        if (adViewVideoInterface != null) {
            adViewVideoInterface.onVideoReady(true);
        }

    }
    @Override
    public void onReady(AdData2 bean, boolean isLocal) {
        isProcessing = false;
        isReady = true;
        if (adViewVideoInterface != null) {
            adViewVideoInterface.onVideoReady(false);
        }
    }

    @Override
    public void onReceived(AdData2 bean, boolean isLocal) {
        // Routed through onVideoReceived so the receive timestamps update; the listener gets a
        // null vast string.
        onVideoReceived(null);
    }

    @Override
    public void onDisplay(AdData2 bean, boolean isLocal) {

    }

    @Override
    public void onError(String error) {

    }
    @Override
    public void onAdFailed(AdData2 bean, String error,boolean isLocal) {
        try {
            if (bean!=null&&bean.getFailUrls()!=null){
                TrackingReporter.reportOtherUrls( bean.getFailUrls(),error);
            }
            // Looks up the failed bean in the aggregated list. A result of -1 ends the request
            // with the error. Otherwise the entry at that index is built into a new adapter, and a
            // null adapter ends the request with "video create failed".
            int index=Ad.getAgDataBeanPosition(adsBean,bean);
            if (index!=-1){
                bean=(AdData2) adsBean.getAgDataBeanList().get(index);
                videoAd=createAd(context,  adsBean,  false,  index,  bean);
                if (videoAd==null){
                    isVideoPlaying = false;
                    isProcessing = false;
                    isReady = false;
                    if (adViewVideoInterface != null) {
                        adViewVideoInterface.onFailedReceivedVideo("video create failed");
                    }
                }
            }else{
                isVideoPlaying = false;
                isProcessing = false;
                isReady = false;
                if (adViewVideoInterface != null) {
                    adViewVideoInterface.onFailedReceivedVideo(error);
                }
            }
        } catch (Throwable e) {
            // Any exception during the fallback also ends the request and reports the original
            // error.
            isVideoPlaying = false;
            isProcessing = false;
            isReady = false;
            if (adViewVideoInterface != null) {
                adViewVideoInterface.onFailedReceivedVideo(error);
            }
            e.printStackTrace();
        }
    }
    @Override
    public void onDownloadCancel() {
        // A cancelled download ends processing without readiness and without telling the listener.
        isProcessing = false;
        isReady = false;
    }
    @Override
    public void onCloseBtnClicked() {
        isVideoPlaying = false;
        // stays ready only if another video was received after the one just played
        if (lastReceiveTime==currentReceiveTime){
            isReady=false;
        }else{
            isReady=true;
        }
        currentReceiveTime=0;
        lastReceiveTime=0;
        if (adViewVideoInterface != null) {
            adViewVideoInterface.onVideoClosed();
        }
    }
    @Override
    public void rotatedAd(Message msgx) {
        try {
            // Works on a copy of the message, so incrementing arg1 leaves the caller's message
            // unchanged.
            Message msg=Message.obtain(msgx);
            if (adsBean.getAgDataBeanList()==null) {
                isVideoPlaying = false;
                isProcessing = false;
                isReady = false;
                if (adViewVideoInterface != null) {
                    adViewVideoInterface.onFailedReceivedVideo("request failed");
                }
                return;
            }
            // arg1 indexes the aggregated list, and each entry whose adapter cannot be built is
            // skipped by recursing with the next index. Example: with a list of size 3 and arg1 at
            // 1, if entries 1 and 2 both fail, index 3 is out of range and "rotated error" is
            // reported.
            if (msg.arg1<adsBean.getAgDataBeanList().size()){
                AdData2 bean=(AdData2) adsBean.getAgDataBeanList().get(msg.arg1);
                videoAd=createAd(context,  adsBean,  false, msg.arg1,  bean);
                if (videoAd==null){
                    msg.arg1++;
                    rotatedAd(msg);
                }
            }else{
                isVideoPlaying = false;
                isProcessing = false;
                isReady = false;
                if (adViewVideoInterface != null) {
                    adViewVideoInterface.onFailedReceivedVideo("rotated error");
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            isVideoPlaying = false;
            isProcessing = false;
            isReady = false;
            if (adViewVideoInterface != null) {
                adViewVideoInterface.onFailedReceivedVideo("rotated tc error");
            }
        }
    }
    public long getPrice() {
        if (adsBean!=null){
            // The price is the bean's ecpm, or 0 before any bean has arrived.
            return adsBean.getEcpm();
        }
        return 0;
    }
    public boolean isReady() {
        AdUtils.logInfo("isReady=" + isReady);
        return isReady;
    }

    public void destroy() {
        if (videoAd!=null){
            // Only the adapter is destroyed. Flags and beans stay on this object, but getInstance
            // will no longer return it.
            videoAd.destroyAd();
        }
        instance = null;
    }

    @Override
    public AdBean getAdsBean(){
        return adsBean;
    }
    public void setAdViewVideoInterface(VideoAdListener videoAdListener) {
        this.adViewVideoInterface = videoAdListener;
    }

    public void setVideoOrientation(int orientation) {
        this.videoOrientation = orientation;
    }

    public void autoCloseEnable(boolean autoClose) {
        this.autoClose = autoClose;
    }

    public void cancelVideoReady(){
        // Only clears readiness; processing state and the adapter are left untouched.
        isReady=false;
    }

    public String getVideoVast() {
        return videoVast;
    }
}
