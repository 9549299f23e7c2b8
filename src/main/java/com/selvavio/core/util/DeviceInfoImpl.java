package com.selvavio.core.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.selvavio.core.StarsCoreSdk;
import com.selvavio.core.bean.SelvaVioConfig;

import java.util.List;

/**
 * Device facts for requests. Ids are only given out where the host's privacy config allows them;
 * otherwise they are empty.
 */
public class DeviceInfoImpl {
    private static final DeviceInfoImpl INSTANCE = new DeviceInfoImpl();
    private List<String> importantAppList;

    public static DeviceInfoImpl getInstance() {
        return INSTANCE;
    }

    private static Context context() {
        return StarsCoreSdk.getInstance().getContext();
    }

    private static SelvaVioConfig.PrivacyConfig privacy() {
        return StarsCoreSdk.getInstance().getPrivacyConfig();
    }

    public String getOs() {
        return "android";
    }

    public String getOsv() {
        return Build.VERSION.RELEASE;
    }

    public String getBrand() {
        return Build.BRAND;
    }

    /** 1 phone, 2 tablet. */
    public int getDevice_type() {
        Context context = context();
        if (context == null) return 1;
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600 ? 2 : 1;
    }

    /** OAID. */
    public String getM0r() {
        SelvaVioConfig.PrivacyConfig p = privacy();
        return p != null && p.isCanUseOaid() ? p.getOaid() : "";
    }

    /** IMEI. */
    public String getM1r() {
        SelvaVioConfig.PrivacyConfig p = privacy();
        return p != null && p.isCanUsePhoneState() ? p.getDevImei() : "";
    }

    /** The hashed IMEI; empty when the IMEI may not be read. */
    public String getM2r() {
        String imei = getM1r();
        return imei == null || imei.isEmpty() ? "" : HashUtils.calculateHash(imei, "MD5");
    }

    public String getPackageName() {
        Context context = context();
        return context == null ? "" : context.getPackageName();
    }

    public String getAppVersion() {
        Context context = context();
        if (context == null) return "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public void setImportantAppList(String[] apps) {
        this.importantAppList = java.util.Arrays.asList(apps);
    }
}
