package com.tapsdk.tapad;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.AppInfo;

/**
 * A download ad's footer: the app's name, version and developer, laid out by its options.
 */
public final class AdFooterView {
    public static final int DEFAULT_STYLE = 0;

    public static final class ControlPanelOptions {
        public int paddingDp;
        public int spacingDp;
        public int style;
        public int backgroundColor;
        public boolean showBorder;
    }

    public final View view;

    public AdFooterView(Context context, ControlPanelOptions options, AdInfo adInfo) {
        LinearLayout layout = new LinearLayout(context);
        int padding = ScreenUtils.dpToPx(options.paddingDp);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(options.backgroundColor);
        AppInfo appInfo = adInfo.appInfo;
        if (appInfo != null) {
            for (String text : new String[]{appInfo.appName, appInfo.appVersion, appInfo.developerName}) {
                if (text == null) {
                    continue;
                }
                TextView textView = new TextView(context);
                textView.setText(text);
                textView.setPadding(0, 0, ScreenUtils.dpToPx(options.spacingDp), 0);
                layout.addView(textView);
            }
        }
        this.view = layout;
    }
}
