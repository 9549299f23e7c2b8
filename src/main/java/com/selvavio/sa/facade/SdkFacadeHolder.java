/*
 * Holds one shared SaAdInitImpl, created when this class is first loaded.
 */
package com.selvavio.sa.facade;

public abstract class SdkFacadeHolder {
    public static final SaAdInitImpl instance = new SaAdInitImpl();
}
