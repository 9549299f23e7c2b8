package com.bririvan.sdk.channel.gromore;

import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;

/**
 * Answers the mediation layer's privacy questions by reading the PrivacyController's permission
 * config on every call, so later changes to that config object are seen.
 */
public class MediationPrivacyProvider extends MediationPrivacyConfig {

    public final PrivacyController controller;

    public MediationPrivacyProvider(PrivacyController controller) {
        this.controller = controller;
    }

    @Override
    public boolean isCanUseOaid() {
        return controller.permissionConfig.isCanGetOAID();
    }


    @Override
    public boolean isLimitPersonalAds() {
        // Always the opposite of isProgrammaticRecommend, since both come from the same flag.
        return !controller.permissionConfig.isUsePersonalRecommend();
    }

    @Override
    public boolean isProgrammaticRecommend() {
        return controller.permissionConfig.isUsePersonalRecommend();
    }

}
