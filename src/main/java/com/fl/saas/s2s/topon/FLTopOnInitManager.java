/*
 * Runs FL SDK initialisation once per process and keeps a payload-keyed map of bid results for the
 * adapters. Adapters call initSDK with an InitCallback that continues their load. After a
 * successful bid they call putBidAdObject, and they call popBidAdObject when TopOn returns the
 * payload or the bid ends.
 */
package com.fl.saas.s2s.topon;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.MediationInitCallback;
import com.fl.saas.adx.api.FLConfig;
import com.fl.saas.adx.util.CommConstant;
import com.fl.saas.adx.util.LogcatUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide singleton shared by the adapters. It tracks whether the FL SDK is initialised and
 * holds bid results until TopOn asks for them by payload, or the bid is lost or its adapter destroyed.
 */
public class FLTopOnInitManager extends ATInitMediation {

    private static final String TAG = CommConstant.getClassTag("FL", FLTopOnInitManager.class);
    private static FLTopOnInitManager sInstance;

    /**
     * Set after FLConfig.init returns. Once true, later initSDK calls go straight to the callback.
     */
    private boolean isInit;

    /**
     * Maps each payload to its cached ad object: a View for banners, an FLInterstitial for
     * interstitials.
     */
    private HashMap<String, Object> mMultiAdObjects = new HashMap<>();

    private FLTopOnInitManager() {
    }

    public synchronized static FLTopOnInitManager getInstance() {
        if (sInstance == null) {
            sInstance = new FLTopOnInitManager();
        }
        return sInstance;
    }

    @Override
    public String getNetworkName() {
        return "FL Custom";
    }

    @Override
    public String getNetworkVersion() {
        return "2.9.0";
    }

    @Override
    public void initSDK(Context context, Map<String, Object> serverInfo, MediationInitCallback callback) {

    }

    /**
     * Synchronized, so concurrent first calls initialise only once, and the callback runs on the
     * caller's thread while the lock is held. An empty app_id returns without initialising or
     * calling back, and a later call tries again.
     */
    public synchronized void initSDK(Context context, Map<String, Object> serverInfo, InitCallback callback) {
        if (isInit) {
            if (callback != null) {
                callback.onFinish();
            }
            return;
        }

        String appid = (String) serverInfo.get("app_id");
        LogcatUtil.d(TAG, "initSDK，app_id：" + appid);
        if (TextUtils.isEmpty(appid)) {
            return;
        }

        FLConfig.getInstance().init(context, appid, "", true);
        isInit = true;
        if (callback != null) {
            callback.onFinish();
        }
    }


    interface InitCallback {
        void onFinish();
    }


    public void putBidAdObject(String payload, Object object) {
        if (mMultiAdObjects != null) {
            // A repeated payload replaces the earlier object.
            mMultiAdObjects.put(payload, object);
        }
    }

    /**
     * 获取Bidding 渠道广告数据。
     */
    public synchronized Object popBidAdObject(String payload) {
        // Removes as it returns, so a payload yields its object once, and null after that or when
        // the payload is unknown.
        Object obj = null;
        if (mMultiAdObjects != null && mMultiAdObjects.containsKey(payload)) {
            obj = mMultiAdObjects.remove(payload);
        }
        return obj;
    }
}
