// Stand-in for the Moxiu ad SDK's entry: it keeps the settings it is given; no Moxiu ad service is reachable.
package com.zy.advsdk.ads;

import android.content.Context;

import java.util.Map;

public class ZYAdSdk {
    public static ZYSdkConfig config;
    public static Map<String, Object> convOptInfo;
    public static String oaid;
    public static int personalizedState;
    public static int programmaticState;

    public static void init(Context context, ZYSdkConfig sdkConfig) {
        config = sdkConfig;
    }

    public static void setConvOptInfo(Map<String, Object> info) {
        convOptInfo = info;
    }

    public static void setOAID(Context context, String value) {
        oaid = value;
    }

    public static void setPersonalizedState(int state) {
        personalizedState = state;
    }

    public static void setProgrammaticState(int state) {
        programmaticState = state;
    }
}
