/*
 * Single-method callback carrying one argument-free ensure notification.
 */
package com.selvavio.sa.base;

public interface BaseEnsureListener {
    public void ensure();
}
