/*
 * Receives the asynchronous OAID lookup result and stores it in the manager's DeviceInfo. The
 * updated object is then persisted as JSON under the key DeviceInfo.
 */
package unnamed;

import android.content.Context;

import com.github.gzuliyujiang.oaid.IGetter;
import com.google.gson.Gson;
import com.teltalor.sdk.datasource.bean.DeviceInfo;

public final class OaidGetterListener implements IGetter {  // 获取 OAID 结果的回调接口
    final DeviceInfoManager manager;
    final Context appContext;

    public OaidGetterListener(DeviceInfoManager manager, Context appContext) {
        this.manager = manager;
        this.appContext = appContext;
    }

    public final void onOAIDGetComplete(String oaid) {
        DeviceInfo deviceInfo = DeviceInfoManager.getDeviceInfo(manager);
        if (deviceInfo != null) {
            Context context1 = appContext;
            // A null OAID is stored as an empty string.
            if (oaid == null) {
                oaid = "";
            }
            deviceInfo.setOaId(oaid);
            LocalAdDataStore.getInstance(context1).putString("DeviceInfo", new Gson().toJson(deviceInfo)).apply();
        }
        // Logged even when no DeviceInfo exists, in which case the JSON is just null and nothing
        // was saved.
        AdUtils.logDebug("getOAID___Success,ExampleSDKDeviceInfo=" + new Gson().toJson(DeviceInfoManager.getDeviceInfo(manager)));
    }

    public final void onOAIDGetError(Exception error) {
        // An error only logs the exception message and leaves the device info unchanged.
        LogUtil2.appendAndLog(new StringBuilder("getOAID___error=="), error != null ? error.getMessage() : null);
    }
}
