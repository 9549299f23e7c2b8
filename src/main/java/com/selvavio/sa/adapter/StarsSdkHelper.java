package com.selvavio.sa.adapter;

import android.text.TextUtils;

import com.selvavio.open.api.StarsAdManage;
import com.selvavio.sa.ad.BaseSupplierAdapter;
import com.selvavio.sa.model.AdInfo2;

/**
 * The Stars channel ("a9"): checks the source's app id and hands out the ad manager. The Stars SDK
 * itself (com.selvavio.ad and the views it draws) is not in the build yet, so the manager is a
 * plain stand-in for the Stars ad service (StarsAdServiceStandIn).
 */
public abstract class StarsSdkHelper {

    public static void initSdk(BaseSupplierAdapter loader, final AdLoadCallback callback) {
        AdInfo2 adInfo = loader.adInfo;
        if (adInfo == null || TextUtils.isEmpty(adInfo.appId)) {
            callback.onLoadFail("9901", "initAD failed AppID null");
            return;
        }
        callback.success();
    }

    public static StarsAdManage getAdManage() {
        return StarsAdServiceStandIn.INSTANCE;
    }

    /** The Stars slot id of a channel's slot, 0 when it is absent or no number. */
    public static long getSlotId(AdInfo2 adInfo) {
        try {
            return adInfo == null ? 0L : Long.parseLong(adInfo.slotId);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
