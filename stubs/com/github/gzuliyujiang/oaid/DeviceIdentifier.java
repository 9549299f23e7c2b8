// Stand-in for the Android_CN_OAID library (com.github.gzuliyujiang.oaid): keeps the registered application.
package com.github.gzuliyujiang.oaid;

import android.app.Application;

public final class DeviceIdentifier {
    static Application application;

    private DeviceIdentifier() {
    }

    public static void register(Application app) {
        application = app;
    }
}
