package com.selvavio.core.bean;

/**
 * What the host passes to init: its app id and secret, and its privacy settings.
 */
public class SelvaVioConfig {
    private final long appId;
    private final String appSecret;
    private final PrivacyConfig config;

    public SelvaVioConfig(long appId, String appSecret, PrivacyConfig config) {
        this.appId = appId;
        this.appSecret = appSecret;
        this.config = config;
    }

    public long getAppId() {
        return appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public PrivacyConfig getConfig() {
        return config;
    }

    /**
     * The host's privacy choices. By default nothing may be read; a host overrides what it allows.
     */
    public static class PrivacyConfig {
        public boolean isCanUsePhoneState() {
            return false;
        }

        public String getDevImei() {
            return "";
        }

        public boolean isCanUseLocation() {
            return false;
        }

        public Location getLocation() {
            return new Location(0d, 0d, 0L);
        }

        public boolean isCanUseOaid() {
            return false;
        }

        public String getOaid() {
            return "";
        }

        public boolean isCanUseAndroidId() {
            return false;
        }

        public String getAndroidId() {
            return "";
        }

        public boolean isCanUseAppList() {
            return false;
        }

        public String[] getAppList() {
            return new String[0];
        }
    }

    public static class Location {
        private final double lat;
        private final double lon;
        private final long time;

        public Location(double lat, double lon, long time) {
            this.lat = lat;
            this.lon = lon;
            this.time = time;
        }

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }

        public long getTime() {
            return time;
        }
    }
}
