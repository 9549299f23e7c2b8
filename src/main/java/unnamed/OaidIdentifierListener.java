/*
 * Receives the identifier SDK's result. When a supplier is given and DeviceInfo exists, it stores
 * the supplier's OAID and persists DeviceInfo as JSON under the key DeviceInfo.
 */
package unnamed;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.google.gson.Gson;
import com.teltalor.sdk.datasource.bean.DeviceInfo;

public final class OaidIdentifierListener implements IIdentifierListener {  // 获取 OAID 结果的回调接口
    final DeviceInfoManager manager;
    final Context appContext;

    public OaidIdentifierListener(DeviceInfoManager manager, Context appContext) {
        this.manager = manager;
        this.appContext = appContext;
    }

    @Override
    public final void OnSupport(boolean isSupport, IdSupplier supplier) {
        // The isSupport flag is not checked, and only a null supplier stops the update.
        if (supplier == null) {
            return;
        }
        DeviceInfo deviceInfo = DeviceInfoManager.getDeviceInfo(manager);
        if (deviceInfo != null) {
            Context context1 = appContext;
            // The OAID is stored exactly as returned, with no empty-string substitution for null.
            deviceInfo.setOaId(supplier.getOAID());
            LocalAdDataStore.getInstance(context1).putString("DeviceInfo", new Gson().toJson(deviceInfo)).apply();
        }
    }
}
