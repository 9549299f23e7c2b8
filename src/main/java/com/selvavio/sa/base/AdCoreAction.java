/*
 * Contract for an ad object's load, show and destroy lifecycle.
 */
package com.selvavio.sa.base;

public interface AdCoreAction {
    void load();
    void show();
    void destroy();
}
