// Stand-in for the GDT (Tencent) ad SDK's entry: start fails, as no GDT SDK is present.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static String appId;

    public static void initWithoutStart(Context context, String id) {
        appId = id;
    }

    public static void start(OnStartListener listener) {
        listener.onStartFailed(new IllegalStateException("no GDT SDK"));
    }
}
