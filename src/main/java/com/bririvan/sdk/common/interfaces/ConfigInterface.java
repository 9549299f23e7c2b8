/*
 * Exposes a mode code and an SDK version string.
 */
package com.bririvan.sdk.common.interfaces;

public interface ConfigInterface {
    int getModeCode();

    String  getSdkVersion();
}
