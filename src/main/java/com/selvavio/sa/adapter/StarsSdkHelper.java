package com.selvavio.sa.adapter;

import android.text.TextUtils;

import com.selvavio.core.StarsCoreSdk;
import com.selvavio.core.api.InitCallback;
import com.selvavio.core.bean.SelvaVioConfig;
import com.selvavio.core.bean.StarsAdError;
import com.selvavio.open.api.SelvaVioSDK;
import com.selvavio.open.api.StarsAdManage;
import com.selvavio.sa.ad.BaseSupplierAdapter;
import com.selvavio.sa.model.AdInfo2;

/**
 * The Stars channel ("a9"): starts the Stars SDK (SelvaVioSDK) with the source's app id and key
 * and the host's privacy settings, and hands out its ad manager.
 */
public abstract class StarsSdkHelper {

    public static void initSdk(BaseSupplierAdapter loader, final AdLoadCallback callback) {
        AdInfo2 adInfo = loader.adInfo;
        if (adInfo == null || TextUtils.isEmpty(adInfo.appId)) {
            callback.onLoadFail("9901", "initAD failed AppID null");
            return;
        }
        if (SelvaVioSDK.isInit()) {
            callback.success();
            return;
        }
        SelvaVioConfig config = new SelvaVioConfig(parseId(adInfo.appId), adInfo.appKey, StarsCoreSdk.getInstance().getPrivacyConfig());
        SelvaVioSDK.init(loader.getActivity(), config, new InitCallback() {
            @Override
            public void onSuccess() {
                callback.success();
            }

            @Override
            public void onFail(StarsAdError error) {
                callback.onLoadFail(error.getCode(), error.getMsg());
            }
        });
    }

    public static StarsAdManage getAdManage() {
        return SelvaVioSDK.getAdManager();
    }

    /** The Stars slot id of a channel's slot, 0 when it is absent or no number. */
    public static long getSlotId(AdInfo2 adInfo) {
        return adInfo == null ? 0L : parseId(adInfo.slotId);
    }

    private static long parseId(String id) {
        try {
            return Long.parseLong(id);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
