package com.jalnotra.open;

import java.util.List;

/**
 * 隐私相关配置
 */
public class AdViewPrivacyConfig {

    /**
     * 申请使用个性化，默认为使用
     */
    private boolean personalizedEnabled = true;
    /**
     * 申请读取手机标识OAID,默认为使用
     */
    private boolean canUseOAID = true;
    /**
     * 申请使用定位信息，默认为不使用
     */
    private boolean canUseLocation = false;
    /**
     * 申请读取wifi状态设备标识符，默认为使用
     */
    private boolean canUseWifiStatus = true;
    /**
     * 申请设备上的应用安装列表，默认为不使用
     */
    private boolean canGetAppList = false;
    /**
     * 申请使用唯一设备标识符，默认为使用
     */
    private boolean canUseAndroidId = true;
    /**
     * 申请写入外部存储，默认为不使用
     */
    private boolean canWriteExternal = false;

    /**
     * 申请读取手机状态，默认为不使用
     */
    private boolean canUsePhoneState = false;
    /**
     * OAID
     */
    private String oaid = "";
    /**
     * androidId
     */
    private String androidId = "";
    /**
     * 位置信息
     */
    private Location location = null;
    /**
     * 设备的安装应用包名列表
     */
    private List<String> appList;


    /**
     * Coordinates are kept as the strings given, with no parsing or range check, so their format
     * is up to the caller.
     */
    public static class Location {

        /**
         * 经度
         */
        String longitude;
        /**
         * 纬度
         */
        String latitude;

        public Location(String lon, String lat) {
            this.longitude = lon;
            this.latitude = lat;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }


    public boolean isPersonalizedEnable() {
        return personalizedEnabled;
    }

    public boolean isCanUseOAID() {
        return canUseOAID;
    }

    public boolean isCanUseLocation() {
        return canUseLocation;
    }

    public boolean isCanUseWifiStatus() {
        return canUseWifiStatus;
    }

    public boolean isCanGetAppList() {
        return canGetAppList;
    }

    public boolean isCanUseAndroidId() {
        return canUseAndroidId;
    }

    public boolean isCanWriteExternal() {
        return canWriteExternal;
    }

    public boolean isCanUsePhoneState() {
        return canUsePhoneState;
    }

    public Location getLocation() {
        return location;
    }

    public String getOaid() {
        return oaid;
    }

    public String getAndroidId() {
        return androidId;
    }

    public List<String> getAppList() {
        return appList;
    }

    /**
     * Builder defaults must match the config's field defaults: personalization, OAID, wifi status
     * and Android ID are on; location, app list, external write and phone state are off. oaid and
     * androidId start as null here, not "". build() copies them over, so a built config returns
     * null unless they were set.
     */
    public static class Builder {

        private boolean personalizedEnabled = true;
        private boolean canUseOAID = true;
        private boolean canUseLocation = false;
        private boolean canUseWifiStatus = true;
        private boolean canGetAppList = false;
        private boolean canUseAndroidId = true;
        private boolean canWriteExternal = false;
        private boolean canUsePhoneState = false;

        private String oaid;
        private Location location;
        private String androidId;
        private List<String> appList;

        public Builder personalizedEnable(boolean isUse) {
            this.personalizedEnabled = isUse;
            return this;
        }

        public Builder isCanUseOAID(boolean isUse) {
            this.canUseOAID = isUse;
            return this;
        }

        public Builder isCanUseLocation(boolean isUse) {
            this.canUseLocation = isUse;
            return this;
        }

        public Builder isCanUseWifiStatus(boolean isUse) {
            this.canUseWifiStatus = isUse;
            return this;
        }

        public Builder isCanGetAppList(boolean isUse) {
            this.canGetAppList = isUse;
            return this;
        }

        public Builder isCanUseAndroidId(boolean isUse) {
            this.canUseAndroidId = isUse;
            return this;
        }

        /**
         * Named isCanUseWriteExternal here but read through isCanWriteExternal.
         */
        public Builder isCanUseWriteExternal(boolean isUse) {
            this.canWriteExternal = isUse;
            return this;
        }

        public Builder isCanUsePhoneState(boolean isUse) {
            this.canUsePhoneState = isUse;
            return this;
        }

        public Builder setOAID(String oaid) {
            this.oaid = oaid;
            return this;
        }

        public Builder setLocation(Location location) {
            this.location = location;
            return this;
        }

        public Builder setAndroidId(String androidId) {
            this.androidId = androidId;
            return this;
        }

        public Builder setAppList(List<String> appList) {
            this.appList = appList;
            return this;
        }

        /**
         * Every field is copied by hand, so a newly added flag must be copied here too, or it
         * silently keeps the config default. appList and location are assigned by reference, so
         * later changes to the caller's list show in the config.
         */
        public AdViewPrivacyConfig build() {
            AdViewPrivacyConfig config = new AdViewPrivacyConfig();
            config.canUseAndroidId = canUseAndroidId;
            config.personalizedEnabled = personalizedEnabled;
            config.canUseLocation = canUseLocation;
            config.canUseWifiStatus = canUseWifiStatus;
            config.canGetAppList = canGetAppList;
            config.canWriteExternal = canWriteExternal;
            config.canUseOAID = canUseOAID;
            config.canUsePhoneState = canUsePhoneState;
            config.oaid = oaid;
            config.androidId = androidId;
            config.appList = appList;
            config.location = location;
            return config;
        }
    }

}
