// Stand-in for the GDT (Tencent) ad SDK's privacy settings: it keeps what the app sets.
package com.qq.e.comm.managers.setting;

import java.util.Map;

public class GlobalSetting {
    public static Map<String, Boolean> agreeReadPrivacyInfo;
    public static int personalizedState;
    public static boolean enableCollectAppInstallStatus;

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) {
        agreeReadPrivacyInfo = info;
    }

    public static void setPersonalizedState(int state) {
        personalizedState = state;
    }

    public static void setEnableCollectAppInstallStatus(boolean enabled) {
        enableCollectAppInstallStatus = enabled;
    }
}
