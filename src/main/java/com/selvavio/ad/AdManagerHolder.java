/*
 * Holds the single shared AdManagerImpl instance, created when the class loads.
 */
package com.selvavio.ad;

public abstract class AdManagerHolder {

	public static final AdManagerImpl manager = new AdManagerImpl();
}
