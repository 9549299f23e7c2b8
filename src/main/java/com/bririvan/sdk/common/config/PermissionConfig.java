package com.bririvan.sdk.common.config;

/**
 * Abstract but with no abstract methods. Override only the checks to change. Every check defaults
 * to true, and both id getters default to "".
 */
public abstract class PermissionConfig {

    /**
     * 是否允许使用个性化推荐 默认允许
     */
    public boolean isUsePersonalRecommend() {
        return true;
    }

    /**
     * 是否允许访问 SD卡 默认允许
     */
    public boolean isCanUseStorage() {
        return true;
    }

    /**
     * 是否允许获取 地理位置
     */
    public boolean isCanGetLocation() {
        return true;
    }

    /**
     * 是否允许获取 安装app 列表
     */
    public boolean isCanGetAppList() {
        return true;
    }

    /**
     * @return true 可获取 android id ,false 不可获取 android id
     */
    public boolean isCanGetAndroidId() {
        return true;
    }

    /**
     * @return 返回获取到的android id
     */
    public String getAndroidId() {
        return "";
    }

    /**
     * @return true 可获取 OAID ,false 不可获取 OAID
     */
    public boolean isCanGetOAID() {
        return true;
    }

    /**
     * @return 返回获取到的OAID
     */
    public String getOAID() {
        return "";
    }
}
