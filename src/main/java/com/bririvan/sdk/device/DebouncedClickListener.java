/*
 * Drops a click whose view id matches the last accepted tap within 500 ms, otherwise forwards it.
 */
package com.bririvan.sdk.device;

import android.view.View;

/**
 * 防抖点击监听
 */
public abstract class DebouncedClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isRepeat(v.getId())) {
            return;
        }
        onDebouncedClick(v);
    }

    public abstract void onDebouncedClick(View v);

}
