/*
 * Answers the ad SDK's privacy queries by reading the core SDK's privacy configuration afresh on
 * every call. Each permission check returns false and each identifier getter returns an empty
 * string or empty list when no configuration is set. Location falls back to zero latitude,
 * longitude and time. Otherwise every answer is passed straight through from the configuration, so
 * any change to it takes effect on the next query.
 */
package com.selvavio.sa.adload;

import com.selvavio.core.StarsCoreSdk;
import com.selvavio.sy.api.SYCustomController;
import com.selvavio.sy.api.SYLocation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PrivacyController extends SYCustomController{
    @Override
    public boolean isCanUsePhoneState() {
        // With no privacy configuration, phone-state access is denied.
        if (StarsCoreSdk.getInstance().getPrivacyConfig() == null)
            return false;
        return StarsCoreSdk.getInstance().getPrivacyConfig().isCanUsePhoneState();
    }

    @Override
    public String getImei() {
        if (StarsCoreSdk.getInstance().getPrivacyConfig() == null)
            return "";
        return StarsCoreSdk.getInstance().getPrivacyConfig().getDevImei();
    }

    @Override
    public boolean isCanUseLocation() {
        if (StarsCoreSdk.getInstance().getPrivacyConfig()==null) return false;
        return StarsCoreSdk.getInstance().getPrivacyConfig().isCanUseLocation();

    }

    @Override
    public SYLocation getSYLocation() {
        // A new location object is built on every call, so callers never share one instance.
        SYLocation location = new SYLocation();
        // Without configuration, latitude and longitude are both 0 and the timestamp is 0.
        if (StarsCoreSdk.getInstance().getPrivacyConfig() == null) {
            location.setLatitude(0D);
            location.setLongitude(0D);
            location.setLocationTime(0L);
        } else {
            location.setLatitude(StarsCoreSdk.getInstance().getPrivacyConfig()
                    .getLocation().getLat());
            location.setLongitude(StarsCoreSdk.getInstance().getPrivacyConfig()
                    .getLocation().getLon());
            location.setLocationTime(StarsCoreSdk.getInstance().getPrivacyConfig()
                    .getLocation().getTime());
        }
        return location;
    }

    @Override
    public boolean isCanUseOaid() {
        if (StarsCoreSdk.getInstance().getPrivacyConfig()==null) return false;
        return StarsCoreSdk.getInstance().getPrivacyConfig().isCanUseOaid();
    }

    @Override
    public String getOaid() {
        if (StarsCoreSdk.getInstance().getPrivacyConfig()==null) return "";
        return StarsCoreSdk.getInstance().getPrivacyConfig().getOaid();
    }

    @Override
    public boolean isCanUseAndroidId() {
        if (StarsCoreSdk.getInstance().getPrivacyConfig()==null) return false;
        return StarsCoreSdk.getInstance().getPrivacyConfig().isCanUseAndroidId();
    }

    @Override
    public String getAndroidId() {
        if (StarsCoreSdk.getInstance().getPrivacyConfig()==null) return "";
        return StarsCoreSdk.getInstance().getPrivacyConfig().getAndroidId();
    }

    @Override
    public boolean isCanReadApplist() {
        if (StarsCoreSdk.getInstance().getPrivacyConfig()==null) return false;
        // App-list reading permission is mapped onto the configuration's isCanUseAppList flag.
        return StarsCoreSdk.getInstance().getPrivacyConfig().isCanUseAppList();
    }

    @Override
    public List<String> getApplist() {
        // A fresh, modifiable empty list is returned when there is no configuration.
        if (StarsCoreSdk.getInstance().getPrivacyConfig()==null) return new ArrayList<>();
        // Arrays.asList gives a fixed-size view backed by the configuration's array, so adding or
        // removing elements throws UnsupportedOperationException.
        return Arrays.asList(StarsCoreSdk.getInstance().getPrivacyConfig().getAppList());
    }
}
