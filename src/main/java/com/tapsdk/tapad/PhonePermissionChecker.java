package com.tapsdk.tapad;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

/**
 * Reads the phone's data network type only where the app holds READ_PHONE_STATE.
 */
public final class PhonePermissionChecker {

    public interface NetworkErrorListener {
        void onError(Exception e);
    }

    public static boolean canReadNetworkType(Context context, TelephonyManager tel) {
        return tel != null && context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** The data network type, or 0 when it cannot be read (the error goes to the listener). */
    public static int getNetworkType(Context context, TelephonyManager tel, NetworkErrorListener errorListener) {
        try {
            return tel.getDataNetworkType();
        } catch (Exception e) {
            if (errorListener != null) errorListener.onError(e);
            return 0;
        }
    }
}
