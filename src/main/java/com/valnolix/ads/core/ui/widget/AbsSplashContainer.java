/*
 * Accessors a splash container implements to hand out its root group and its hot-region, shake,
 * image and skip views.
 */
package com.valnolix.ads.core.ui.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public interface AbsSplashContainer {

    ViewGroup getRoot();

    View getHotRegionView();

    ShakeView getShakeView();

    ImageView getImageView();

    TextView getSkipView();

}
