// Stand-in for the Android_CN_OAID library (com.github.gzuliyujiang.oaid): this device offers no OAID service.
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public final class DeviceID {
    private DeviceID() {
    }

    public static void getOAID(Context context, IGetter getter) {
        if (getter != null) getter.onOAIDGetError(new UnsupportedOperationException("OAID is not supported on this device"));
    }
}
