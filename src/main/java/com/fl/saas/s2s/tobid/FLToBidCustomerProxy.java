/*
 * Initializes the FL SDK when the mediation SDK sets up this network, and reports the fixed
 * adapter and SDK versions.
 */
package com.fl.saas.s2s.tobid;

import android.content.Context;
import android.util.Log;

import com.fl.saas.adx.api.FLConfig;
import com.fl.saas.adx.util.CommConstant;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.custom.WMCustomAdapterProxy;

import java.util.Map;

import org.json.JSONObject;

public class FLToBidCustomerProxy extends WMCustomAdapterProxy {

    private final static String TAG = CommConstant.getClassTag("FLToBid", FLToBidCustomerProxy.class);

    @Override
    public void initializeADN(Context context, Map<String, Object> extraData) {
        try {
            // custom_info must be a JSON string that carries an appId. A missing entry, a
            // non-string value or malformed JSON throws, and the exception message is passed to
            // callInitFail.
            String customInfo = (String) extraData.get("custom_info");
            JSONObject jsonObject = new JSONObject(customInfo);
            String appId = jsonObject.optString("appId");
            Log.d(TAG, "initializeADN:" + appId);
            FLConfig.getInstance().init(context, appId, "", true);
            callInitSuccess();
        } catch (Throwable e) {
            e.printStackTrace();
            // Any Throwable, not only a JSON error, maps to the mediation SDK's adapter-load error
            // code.
            callInitFail(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), e.getMessage());
        }
    }

    @Override
    public void notifyPrivacyStatusChange() {
        Log.d(TAG, "notifyPrivacyStatusChange");
    }

    @Override
    public int baseOnToBidCustomAdapterVersion() {
        return 2;
    }

    @Override
    public String getNetworkSdkVersion() {
        return  "2.9.0";
    }
}
