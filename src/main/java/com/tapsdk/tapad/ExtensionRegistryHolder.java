/*
 * Loads the protobuf ExtensionRegistry class once by reflection at class load, and leaves the
 * field null if the class is absent.
 */
package com.tapsdk.tapad;

public final class ExtensionRegistryHolder {

    public static final Class<?> extensionRegistryClass;

    static {
        Class<?> clazz = null;
        try {
            clazz = Class.forName("com.tapsdk.tapad.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException ignored) {
        }
        extensionRegistryClass = clazz;
    }

}
