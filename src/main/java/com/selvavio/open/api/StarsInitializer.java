package com.selvavio.open.api;

import android.content.Context;

import com.selvavio.core.api.InitCallback;
import com.selvavio.core.bean.SelvaVioConfig;

/**
 * Backend behind SelvaVioSDK; each of its static methods hands the call to this interface.
 */
public interface StarsInitializer {
    void init(Context context, SelvaVioConfig config, InitCallback initCallback);

    boolean isInitSuccess();

    StarsAdManage getAdManager();
}
