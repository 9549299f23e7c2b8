// Stand-in for the JuT shake hint of a splash ad: a plain view.
package com.valnolix.ads.core.ui.widget;

import android.content.Context;
import android.view.View;

public class ShakeView extends View {
    public ShakeView(Context context) {
        super(context);
    }
}
