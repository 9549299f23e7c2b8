/*
 * Gives every third-party channel a shared splash-load path and config lookup. loadAd refreshes
 * appId and zoneOptions from the runtime's DSP options matched by getDspId. It fails through the
 * render callback when the app ID is empty or the channel reports it is not initialized, and
 * otherwise delegates to onLoadSplash. fillAdConfig later copies the channel ID, app ID and the
 * matching zone's settings into a per-request tracker config. The remaining helpers turn failures
 * and unsupported ad types into null-safe callback messages.
 */
package com.bririvan.sdk.channel;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bririvan.sdk.callback.AdChannel;
import com.bririvan.sdk.callback.LoadCallback;
import com.bririvan.sdk.callback.RenderCallback;
import com.bririvan.sdk.callback.SelfRenderCallback;
import com.bririvan.sdk.adinfo.ChannelAdTracker;
import com.bririvan.sdk.cache.SdkRuntime;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.proto.UnionConfig;
import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.device.ViewUtils;
import com.bririvan.sdk.ad.AdReporter;

import java.util.List;

/**
 * 所有第三方通道的基类
 */
public abstract class BaseChannel implements AdChannel{

    //平台的账号的APPID
    public String appId = "";
    //账号下广告位/策略的配置参数
    public List<UnionConfig.UnionZoneOption> zoneOptions;

    @Override
    public String getChannelName() {
        // Derived from the runtime class, so each subclass reports its own short class name
        // without overriding.
        return ViewUtils.getShortClassName(getClass().getName());
    }

    /**
     * 加载开屏广告
     */
    @Override
    public void loadAd(@NonNull Context context, @NonNull DMAdConfig info, @NonNull AdReporter callback, @NonNull RenderCallback loadCb) {

        try{

            Logger.info("触发开屏请求的渠道 : " + getChannelName());

            // 初始化平台配置文件
            loadPlatformConfig();

            // Config is re-read on every load; when no option matches, any earlier app ID is kept,
            // and the initial empty value fails here.
            if (TextUtils.isEmpty(appId)) {
                reportError(loadCb, "渠道AppId获取为空");
                return;
            }

            // 验证初始化
            if (isInitialized()) {
                // With the defaults here isInitialized is false and onLoadSplash does nothing, so
                // a subclass must override both for a load to proceed.
                onLoadSplash(context, info, callback, loadCb);
            } else {
                reportError(loadCb, "渠道还未初始化完成");
            }

        }catch (Throwable e){
            // Any exception, from config loading or the subclass load, becomes a load failure
            // message.
            reportError(loadCb, "处理开屏请求异常 :"+e);
        }
    }

    /**
     * 报告加载错误
     */
    public void reportError(@Nullable RenderCallback callback, @NonNull String message) {
        // Null-tolerant: without a callback the error is dropped silently.
        if (callback != null) {
            callback.onLoadFail(message);
        }
    }

    /**
     * 通知加载失败
     */
    public void notifyCacheError(@Nullable LoadCallback callback, @NonNull String message) {
        if (callback != null) {
            callback.onLoadFailed(message);
        }
    }

    /**
     * 上报横幅不支持
     */
    public void bannerNotSupported(@NonNull Context context, @NonNull DMAdConfig info, @NonNull AdReporter callback, boolean immediate, LoadCallback loadCb) {
        // Only the callback is used; context, config, reporter and flag are ignored.
        if (loadCb != null) {
            loadCb.onLoadFailed("该渠道未接入banner广告");
        }
    }

    /**
     * 上报不支持自渲染
     */
    public void renderNotSupported(@NonNull Context context, @NonNull DMAdConfig info, @NonNull AdReporter callback, boolean immediate, SelfRenderCallback selfCb) {
        if (selfCb != null) {
            selfCb.onFailed("该渠道未接入自渲染信息流广告");
        }
    }

    /**
     * 接收后台配置信息
     * 从配置文件获取AppId及广告位配置信息
     */
    @Override
    public void loadPlatformConfig() {

        try {
            // Null or empty options return early, leaving appId and zoneOptions as they were.
            List<UnionConfig.UnionDspOption> dspOptions = SdkRuntime.getInfoProvider().getDspOptions();
            //data节点为空
            if (dspOptions == null || dspOptions.size() <= 0) {
                return;
            }
            //遍历配置信息
            for (UnionConfig.UnionDspOption dspOption : dspOptions) {
                if(dspOption == null){
                    continue;
                }
                //匹配到广告渠道
                if(dspOption.getUnionDspId() == getDspId()){
                    //获取平台的APPID
                    appId = dspOption.getUnionAppid();
                    //广告源策略/广告位配置信息
                    zoneOptions = dspOption.getUnionZoneOptionList();
                    // The first option whose DSP ID equals getDspId wins and later duplicates are
                    // ignored; no match leaves both fields unchanged.
                    break;
                }
            }
        } catch (Throwable e) {
            // Errors are only logged; loadAd then works with whatever appId was already held.
            Logger.error(getChannelName()+"initPlatformAdConfig()异常 : " + e);
        }
    }

    /**
     * 合成对应渠道下的AdConfig配置属性
     * @param multiAdPositionId 广告位ID
     * @param logLabel 日志内容
     */
    public void fillAdConfig(@Nullable ChannelAdTracker adParams, @NonNull String multiAdPositionId, @NonNull String logLabel) {

        // A null tracker is ignored without logging.
        if (adParams == null) {
            return;
        }
        try{
            //渠道ID
            adParams.setSourceId(getDspId());

            //渠道应用Id
            adParams.setAppId(appId);

            //广告位Id
            adParams.setMultiAdPositionId(multiAdPositionId);

            //广告源策略/广告位配置信息
            if(zoneOptions != null && zoneOptions.size()>0){
                for(UnionConfig.UnionZoneOption item:zoneOptions){
                    // Zones are matched by their own position ID. Only the first match supplies
                    // the channel position ID, profit margin and extension data, and with no match
                    // those stay as they were.
                    if(item == null || !item.getAdZoneId().equals(multiAdPositionId) ){
                        continue;
                    }

                    //联盟广告位Id
                    adParams.setChannelAdPositionId(item.getUnionAdZoneId());

                    //采买侧利润率
                    adParams.setProfitRate(item.getProfitMargin());

                    //扩展数据
                    adParams.setExtendParams(item.getExpandData());
                    break;
                }
            }

            // Logs the tracker after filling, whether or not a zone matched.
            Logger.debug(getChannelName()+logLabel+adParams);
        }catch (Throwable e){
            Logger.error(getChannelName()+"addConfig()发生异常 : " + e);
        }
    }


    /**加载具体的渠道的开屏*/
    public void onLoadSplash(@NonNull Context context, @NonNull DMAdConfig info, @NonNull AdReporter callback, @NonNull RenderCallback loadCb) {
    }

    /**判断渠道是否初始化成功*/
    public boolean isInitialized(){
        // Default false makes the base loadAd reject every request until a subclass overrides it.
        return false;
    }

    /**获取联盟渠道Id*/
    public abstract int getDspId();
}
