package com.bririvan.sdk.config;

import android.content.Context;

import com.bririvan.sdk.common.interfaces.ConfigInterface;
import com.bririvan.sdk.env.BuildType;

/**
 * SDK 全局配置：运行环境、日志与调试开关、应用上下文
 */
public class ConfigProvider implements ConfigInterface {

    public static final String SDK_VERSION = "1.0.0";

    private static final ConfigProvider INSTANCE = new ConfigProvider();

    private volatile Context context;
    private volatile int modeCode = BuildType.RELEASE.getCode();
    private volatile boolean debug;
    private volatile boolean logEnabled;

    public static ConfigProvider getInstance() {
        return INSTANCE;
    }

    public static ConfigInterface getConfig() {
        return INSTANCE;
    }

    public void init(Context context) {
        setContext(context);
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public int getModeCode() {
        return modeCode;
    }

    public void setModeCode(int modeCode) {
        this.modeCode = modeCode;
    }

    @Override
    public String getSdkVersion() {
        return SDK_VERSION;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }
}
