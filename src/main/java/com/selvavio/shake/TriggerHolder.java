/*
 * Holds the single shared TriggerManager, created when this class is first loaded.
 */
package com.selvavio.shake;

public abstract class TriggerHolder {

    public static final TriggerManager instance = new TriggerManager();
}
