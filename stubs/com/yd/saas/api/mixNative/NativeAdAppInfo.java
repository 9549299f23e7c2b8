// Stand-in for the Mediatom (YD SaaS) host's view of an app-download ad's app facts.
package com.yd.saas.api.mixNative;

public interface NativeAdAppInfo {

    interface ClickEvent {
        void onClick();
    }

    String getAppVersion();

    String getPublisher();

    String getAppName();

    String getAppPrivacyUrl();

    String getAppPermissionUrl();

    String getFunctionUrl();

    ClickEvent getPermissonClick();

    ClickEvent getPrivacyClick();

    ClickEvent getFunctionClick();
}
