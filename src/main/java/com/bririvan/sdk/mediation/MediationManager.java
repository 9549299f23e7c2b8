package com.bririvan.sdk.mediation;

import android.content.Context;

import com.bririvan.sdk.common.config.DMConfig;

/**
 * 多盟广告的初始化：保存应用上下文与初始化配置
 */
public class MediationManager {

    private static final MediationManager INSTANCE = new MediationManager();

    private Context context;
    private DMConfig config;

    public static MediationManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, DMConfig config) {
        this.context = context.getApplicationContext();
        this.config = config;
    }
}
