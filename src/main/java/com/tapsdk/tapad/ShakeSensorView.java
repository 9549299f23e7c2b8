package com.tapsdk.tapad;

import android.content.Context;

import com.tapsdk.tapad.internal.ui.views.shake.ShakeMotionView;

/**
 * A shake prompt that the device's motion sensors drive: a splash wires shake detection only for this kind.
 */
public class ShakeSensorView extends ShakeMotionView {
    public ShakeSensorView(Context context) {
        super(context);
    }
}
