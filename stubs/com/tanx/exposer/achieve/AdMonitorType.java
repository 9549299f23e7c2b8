// Stand-in for the Tanx exposure monitor SDK (com.tanx): the kinds of ad events it monitors.
package com.tanx.exposer.achieve;

public enum AdMonitorType {
    CLICK,
    EXPOSE,
    INTERACT,
    INTERACT_DEDUPLICATION
}
