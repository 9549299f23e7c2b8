/*
 * Loads one splash ad from a third-party channel SDK and exposes it through a StubTemplateAd
 * wrapper that callers can bid on, render, show and destroy. requestSplash stores the callback,
 * config and reporter, builds the wrapper, then creates the channel splash object. That object's
 * listener prices the loaded ad and hands the wrapper back through onLoadSuccess. Calls on the
 * wrapper and the channel's exposure, click and dismiss callbacks each report an event through the
 * AdTracker base, while all load failures go through reportFailure.
 */
package com.bririvan.sdk.express;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bririvan.sdk.adinfo.ChannelAdTracker;
import com.bririvan.sdk.channel.AdTracker;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.error.ErrorCodes;
import com.bririvan.sdk.ad.AdReporter;
import com.bririvan.sdk.callback.RenderCallback;
import com.bririvan.sdk.log3.ChannelLog;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.templatead.StubTemplateAd;
import com.zy.advsdk.ads.ZYError;
import com.zy.advsdk.ads.splash.ZYSplash;
import com.zy.advsdk.ads.splash.ZYSplashEventListener;

/**
 * 魔秀模板渲染开屏广告(开屏模板广告)
 */
public class SplashAd2 extends AdTracker {

    /**通道加载广告成败的回调*/
    public RenderCallback loadCallback;

    /**模板广告对象*/
    @Nullable
    public StubTemplateAd adListener;

    /**开屏广告对象*/
    @Nullable
    public ZYSplash splashAd;

    /**模板渲染开屏广告回调*/
    @Nullable
    public DMTemplateAd.SplashAdListener splashListener;

    //请求开屏广告数据
    public void requestSplash(@NonNull Activity activity, @NonNull AdReporter callback, @NonNull ChannelAdTracker adParams, @Nullable RenderCallback loadCallback)  {

        // These must be set before the first report, since logEvent drops events while adParams or
        // eventCallback is null.
        this.loadCallback = loadCallback;
        this.adParams = adParams;
        this.eventCallback = callback;

        try{

            //请求广告
            reportRequestStart();

            // The wrapper is created before the channel object so onADLoaded can find it; its
            // methods read the outer fields at call time, so clearing them in destroy affects
            // them.
            adListener = new StubTemplateAd() {
                @Override
                public void startRender() {
                    
                    // Once destroy has cleared the load callback, rendering does nothing and
                    // reports nothing.
                    if(SplashAd2.this.loadCallback!=null){

                        // 上报渲染开始事件
                        reportRenderStart();

                        // Render succeeds only while both the wrapper and the splash object exist;
                        // the wrapper is marked ready before the callback is notified.
                        if (adListener != null && splashAd != null) {
                            adListener.setReady(true);
                            //渲染成功回调
                            SplashAd2.this.loadCallback.onRenderSuccess(adListener, "魔秀");
                            //上报渲染成功事件
                            reportRenderSuccess();
                        }else {
                            final String msg = "开屏广告渲染失败,对象为空";
                            ChannelLog.error(msg);
                            RenderCallback renderCallback = SplashAd2.this.loadCallback;
                            ErrorCodes.getErrorCode();
                            // The render callback gets a fixed code and short message; the longer
                            // message is only logged.
                            renderCallback.onRenderFail(-6001, "开屏广告渲染失败");
                            //上报渲染失败事件
                            reportRenderFail();
                        }
                    }
                }

                @Override
                public void showSplashAd(@NonNull ViewGroup adLayout) {

                    //上报开始曝光事件
                    reportExposeStart();

                    // Exposure start is reported before this check, so a missing or invalid ad
                    // yields start followed by fail; success is reported later from onADExposed.
                    if (splashAd == null||!splashAd.isValid()){
                        ChannelLog.error("开屏展示失败,对象为空或广告过期");
                        reportExposeFail();
                        return;
                    }
                    //开始展示
                    splashAd.showAd(adLayout);
                }


                @Override
                public void setSplashAdListener(DMTemplateAd.SplashAdListener listener) {
                    // Stored for the dismiss, exposure and click callbacks below, which skip it
                    // when null.
                    splashListener = listener;
                }


                // The bidding methods ignore the price and result code and only report events.
                @Override
                public void biddingSuccess(long bidPrice) {
                    //触发竞价成功事件
                    reportBiddingSuccess();
                }

                @Override
                public void biddingFailed(long bidPrice, DMAdBiddingCode result) {
                    //触发竞价失败事件
                    reportBiddingFail();
                }

                // AdAggregator.selectWinner calls this on losing stub wrappers, so a lost bid here
                // reports a bidding failure.
                @Override
                public void reportBiddingResult(long secondBidPrice, DMAdBiddingCode result) {
                    //触发竞价失败事件
                    reportBiddingFail();
                }
                //释放资源
                @Override
                public void destroy() {
                    // Clearing the callback stops later render and failure notifications. The
                    // destroyed splash object is nulled, so showSplashAd and onADLoaded fail
                    // instead of using it. adParams and eventCallback stay set, so later events
                    // are still reported.
                    SplashAd2.this.loadCallback = null;
                    splashListener = null;
                    if(splashAd != null){
                        splashAd.destroy();
                        splashAd = null;
                    }
                }
            };

            //实例化开屏广告对象
            splashAd = new ZYSplash(activity, adParams.getChannelAdPositionId(), new ZYSplashEventListener() {
                @Override
                public void onADLoaded() {
                    try{
                        // The load is usable only while the splash object, wrapper and callback
                        // all still exist; otherwise, for example after destroy, it is reported as
                        // a failure.
                        if (splashAd == null||adListener == null||SplashAd2.this.loadCallback == null) {
                            reportFailure("广告获取失败");
                            return;
                        }

                        //获取原始 ECPM
                        int ecpm = splashAd.getECPM();
                        // Prices are in cents; an eCPM below 1, such as 0, is rejected.
                        if (ecpm<1) {
                            reportFailure("原价低于1分钱,请求失败, ecpm = "+ecpm);
                            return;
                        }

                        //广告利润率
                        int profitRate = 0;
                        // Without config the rate stays 0, and scalePrice then returns the eCPM
                        // unchanged, for example 150 stays 150.
                        if(SplashAd2.this.adParams != null){
                            profitRate = SplashAd2.this.adParams.getProfitRate();
                        }
                        //竞价后的现价
                        long settlePrice = scalePrice(ecpm,profitRate);
                        //设置竞价的现价,单位分
                        adListener.setBidPrice(settlePrice);
                        // Original price, scaled price and offer time are recorded on the config,
                        // so later events carry the prices.
                        if(SplashAd2.this.adParams != null){

                            //广告原价
                            SplashAd2.this.adParams.setOriginalPrice(ecpm);

                            //广告现价
                            SplashAd2.this.adParams.setNetPrice(settlePrice);

                            //报价时间戳
                            SplashAd2.this.adParams.setOfferTime(getCurrentTime());
                        }

                        ChannelLog.info("开屏广告原价 = "+ecpm+" 分,现价 = "+settlePrice+" 分");
                        // The wrapper and config are handed back before the success event is
                        // reported.
                        SplashAd2.this.loadCallback.onLoadSuccess(adListener, SplashAd2.this.adParams);
                        reportRequestSuccess();

                    }catch (Throwable e){
                        reportFailure("开屏请求完成,处理异常: "+e);
                    }
                }

                @Override
                public void onADFailed(ZYError error){
                    // Defaults keep the failure message well formed if reading the error throws,
                    // for example when it is null; the message part is then left empty.
                    int code = 0;//错误码
                    String msg = "";//错误信息
                    try{
                        code = error.getErrorCode();
                        msg = error.getErrorMsg();
                    }catch (Throwable e){
                        reportFailure("开屏广告请求失败, code= "+code+" ,msg= ");
                        return;
                    }
                    reportFailure("开屏广告请求失败, code= "+code+" ,msg= "+msg);
                }

                // Countdown and present callbacks are ignored.
                @Override
                public void onADTick(long l) {

                }

                @Override
                public void onADPresent(){

                }

                @Override
                public void onDismissed(){
                    ChannelLog.info("开屏广告关闭");
                    //关闭事件上报
                    if(splashListener !=null){
                        // The listener is told first; the close event is then reported on every
                        // dismissal, with or without a listener.
                        splashListener.onAdClose(2);
                    }
                    reportClickClose();
                }

                @Override
                public void onADExposed() {
                    ChannelLog.info("开屏曝光成功");
                    if(splashListener !=null){
                        splashListener.onAdShow();
                    }
                    //展示事件上报
                    reportExposeSuccess();
                }

                @Override
                public void onADClicked() {
                    //点击事件上报
                    if(splashListener !=null){
                        splashListener.onAdClick();
                    }
                    reportClick();
                }
            });

            // Called only once the wrapper and listener exist, so every outcome can reach them.
            splashAd.fetchOnly();

        }catch (Throwable e){
            // Exceptions anywhere in setup, including creating the channel object, become a load
            // failure.
            reportFailure("开屏广告请求异常: "+e);
        }
    }

    //所有失败通知统一出口
    public final void reportFailure(String reason) {

        // Shared failure exit: logs, notifies the load callback if it is still set, and always
        // requests a failure event.
        ChannelLog.error(reason);
        // 通知加载失败回调
        RenderCallback callback = this.loadCallback;
        if (callback != null) {
            callback.onLoadFail(reason);
        }
        //上报请求失败事件
        reportRequestFail();

    }

    @Override
    @NonNull
    public String getLogTag() {
        // Prefix for every log line and event description from this class.
        return "魔秀->开屏广告->";
    }
}
