package com.bririvan.sdk.channel.gromore;

import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;
import com.bririvan.sdk.common.config.PermissionConfig;

/**
 * Answers TTAdSdk's privacy queries from a PermissionConfig. Each override reads the matching flag
 * or id from the config at call time, and getMediationPrivacyConfig passes the same config to the
 * mediation layer through MediationPrivacyProvider.
 */
public class PrivacyController extends TTCustomController {
    public final PermissionConfig permissionConfig;

    public PrivacyController(ChannelImpl channel, PermissionConfig permissionConfig) {
        super();
        this.permissionConfig = permissionConfig;
    }

    //针对自定义规则允许或禁止获取位置信息
    @Override
    public boolean isCanUseLocation() {
        return permissionConfig.isCanGetLocation();
    }

    //针对自定义规则允许或禁止获取应用安装列表
    @Override
    public boolean alist() {
        return permissionConfig.isCanGetAppList();
    }

    //针对自定义规则允许或禁止写外部存储
    @Override
    public boolean isCanUseWriteExternal() {
        return permissionConfig.isCanUseStorage();
    }

    //返回自定义的oaid
    @Override
    public String getDevOaid() {
        return permissionConfig.getOAID();
    }

    @Override
    public boolean isCanUseAndroidId() {
        return permissionConfig.isCanGetAndroidId();
    }

    @Override
    public String getAndroidId() {
        return permissionConfig.getAndroidId();
    }


    @Override
    public IMediationPrivacyConfig getMediationPrivacyConfig() {
        // A new provider is created on each call, but every one reads this controller's
        // permissionConfig, so all of them give the same answers.
        return new MediationPrivacyProvider(this);
    }

}
