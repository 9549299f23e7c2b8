/*
 * Holds the permission policy in a static field, so setting it through any instance changes it for
 * every DMConfig.
 */
package com.bririvan.sdk.common.config;

public class DMConfig {

    public static PermissionConfig defaultPermission = new PermissionConfig() {
    };

    public PermissionConfig getPermissionConfig() {
        return defaultPermission;
    }

    public DMConfig setPermission(PermissionConfig defaultPermission) {
        this.defaultPermission = defaultPermission;
        return this;
    }

}
