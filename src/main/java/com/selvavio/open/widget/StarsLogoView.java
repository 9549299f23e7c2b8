/*
 * Inflates the starsad_logo_layout resource into itself and exposes setters for the icon and text
 * views. Both views are found by resource name in the constructor.
 */
package com.selvavio.open.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvavio.core.util.ResourcesUtils;

/**
 * 展示 Logo + 文案样式
 */
public class StarsLogoView extends LinearLayout {

    public final ImageView iconView;
    public final TextView textView;

    public StarsLogoView(Context context) {
        this(context, null);
    }

    public StarsLogoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarsLogoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates from an XmlPullParser fetched by name rather than from a layout id. The result
        // is attached directly under this LinearLayout.
        LayoutInflater.from(context)
                .inflate(ResourcesUtils.getXmlPullParser(context, "starsad_logo_layout"), this, true);
        iconView = (ImageView) findViewById(ResourcesUtils.getViewId(context, "starsad_logo_icon"));
        textView = (TextView) findViewById(ResourcesUtils.getViewId(context, "starsad_logo_text"));

    }

    public void setIcon(Drawable icon) {
        // If the layout lacks the named view, findViewById returned null and the setter does
        // nothing.
        if (iconView != null) {
            iconView.setImageDrawable(icon);
        }
    }

    public void setText(String content) {
        // Like setIcon, this does nothing when the text view was not found.
        if (textView != null) {
            textView.setText(content);
        }
    }
}
