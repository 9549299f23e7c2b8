package com.bririvan.sdk.platform.interfaces.nativead;

import android.view.View;

import java.util.List;

/**
 * 自渲染广告物料信息
 **/
public interface DMFeedMaterial{

    /**
     *  获取物料ID
     * @return 物料ID
     */
    String getMaterialId();

    /**
     * @return 图片地址列表
     */
    List<String> getImgUrlList();

    /**
     * @return 广告来源
     */
    String getAdSource();

    /**
     * @return 广告词
     */
    String getAdWords();

    /**
     * @return 标题
     */
    String getTitle();

    /**
     * @return 描述
     */
    String getDesc();

    /**
     * @return 物料类型
     */
    int getMaterialType();

    /**
     *  视频封面图
     */
    String getVideoCover();

    /**
     * @return 视频时长
     */
    int getVideoDuration();

    /**
     * @return 视频播放地址
     * @deprecated 该方法已废弃
     */
    @Deprecated
    String getVideoUrl();

    /**
     * @return 视频播放View
     */
    View getVideoView();

    /**
     * @return 宽度
     */
    int getWidth();

    /**
     * @return 高度
     */
    int getHeight();

    /**
     * @return 广告logo地址
     */
    String getAdLogoUrl();

    /**
     * @return 广告交互类型
     */
    int getAdActionType();

    /**
     * @return 应用名称
     */
    String getAppName();

    /**
     * @return app包名
     */
    String getAppPackageName();

    /**
     * @return 版本号
     */
    String getAppVersion();

    /**
     * @return 应用大小
     */
    long getAppSize();

    /**
     * @return 开发者名字
     */
    String getAppDeveloper();

    /**
     * @return 隐私协议地址
     */
    String getAppPrivacyUrl();

    /**
     * @return 权限页url
     */
    String getAppPermissionUrl();

    /**
     * @return 应用介绍页url
     */
    String getAppIntroductionUrl();
}
