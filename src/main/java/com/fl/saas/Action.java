/*
 * A single callback with no arguments and no result, invoked through run.
 */
package com.fl.saas;

public interface Action {
    void run();
}
