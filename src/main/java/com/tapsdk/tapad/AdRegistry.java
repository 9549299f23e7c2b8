package com.tapsdk.tapad;

import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.TapAdResp$AdObject;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * 广告相关弱引用映射的静态全局注册表。
 */
public final class AdRegistry {

    static {
        // 拼接地址的结果未被使用
        ApiConfig.buildUrl(ApiConfig.webHost, "/app/YOUR_APP_ID");
    }

    /**
     * TapFeedAd 到 AdRegistry 实例的映射。
     */
    public static final HashMap<WeakReference<TapFeedAd>, WeakReference<AdRegistry>> feedAdRefs = new HashMap<>();

    /**
     * AdInfo 实例到其原始 TapAdResp$AdObject 的映射。
     */
    public static final HashMap<WeakReference<AdInfo>, WeakReference<TapAdResp$AdObject>> adObjectRefs = new HashMap<>();

}
