/*
 * Listens for "p_e" events, takes a type, name and optional argument array from the event's data
 * map, and passes them to the stored handler so callers read its answer from the same map.
 */
package com.baidu.mobads.sdk.internal.a;

import com.baidu.mobads.sdk.api.IOAdEvent;
import com.baidu.mobads.sdk.api.IOAdEventListener;

import java.util.Map;

class d implements IOAdEventListener {
    final c b;
    final a a;

    d(c optimizer, a handler) {
        this.b = optimizer;
        this.a = handler;
    }

    @Override // com.baidu.mobads.sdk.api.IOAdEventListener
    public void run(IOAdEvent event) {
        Object[] args;
        if (event == null || !"p_e".equals(event.getType())) {
            return;
        }
        Map<String, Object> data = event.getData();
        if (data != null) {
            // A null or empty map ends the call without adding any "e_r" entry.
            if (data.isEmpty()) {
                return;
            }
            Object type = data.get("e_t");
            Object name = data.get("e_n");
            Object rawArgs = data.get("e_a");
            // Both keys must hold Strings; any other value drops the event silently.
            if (!(type instanceof String) || !(name instanceof String)) {
                return;
            }
            // Any "e_a" value that is not an object array, a List included, reaches the handler as
            // null.
            if (rawArgs instanceof Object[]) {
                args = (Object[]) rawArgs;
            } else {
                args = null;
            }
            // the handler's result is written back into the event data
            data.put("e_r", this.a.handleEvent((String) type, (String) name, args));
        }
    }
}
