/*
 * One registered tag with its priority and a count of successful triggers that TriggerManager
 * raises.
 */
package com.selvavio.shake;

public final class TriggerEntry {
    public final String tag;
    public final int priority;
    public int count;

    public TriggerEntry(int priority, String tag) {
        this.tag = tag;
        this.priority = priority;
    }
}
