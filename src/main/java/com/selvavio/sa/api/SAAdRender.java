package com.selvavio.sa.api;

import android.view.View;
import android.view.ViewGroup;

import com.selvavio.sa.base.SABaseADListener;
import com.selvavio.sa.base.SAVideoListener;
import com.selvavio.sa.bean.SARenderAdBean;

import java.util.List;

public interface SAAdRender extends SAAdBiddingReporter {

    /**
     * 展示广告
     */
    void show();

    /**
     * 加载广告
     */
    void load();

    /**
     * 获取eCPM
     *
     * @return eCPM
     */
    int getECPM();

    /**
     * 获取自渲染广告物料
     */
    SARenderAdBean getAdMaterial();

    /**
     * 广告是否为视频广告
     *
     * @return true:视频广告
     */
    boolean isVideo();

    /**
     * 视频广告获取MediaView
     *
     * @return 视频广告的mediaView
     */
    View getMediaView();

    /**
     * 1:绑定广告View
     * 2:convertView 广告View
     * 3:customClickViewList 需要可点击的View List
     * 4:mediaView 视频广告的videoView
     * 5:renderViewList 渲染view
     */
    void bindView(ViewGroup convertView, List<View> customClickViewList, View mediaView, List<View> renderViewList);

    void setVideoListener(SAVideoListener listener);

    void setADListener(SARenderListener listener);

    /**
     * 销毁广告
     */
    void destroy();

    interface SARenderListener extends SABaseADListener {

    }
}
