/*
 * Shows a retention message taken from the launching Intent's "message" extra and wires a skip
 * button and a continue button. The layout is named by getLayoutName, and initViews finds each
 * view by its resource name.
 */
package com.selvavio.open.widget;

import android.view.View;
import android.widget.TextView;

import com.selvavio.base.BaseActivity2;
import com.selvavio.core.util.ResourcesUtils;

/**
 * 挽留弹窗：显示一条消息，提供跳过与继续两个按钮
 */

public class DetainmentDialog extends BaseActivity2 {
    public TextView messageText;

    @Override
    public final void initViews() {
        messageText = (TextView) findViewById(ResourcesUtils.getViewId(activity, "starsad_detainment_msg"));
        TextView skipButton = (TextView)findViewById(ResourcesUtils.getViewId(activity, "starsad_detainment_skip"));
        TextView continueButton = (TextView)findViewById(ResourcesUtils.getViewId(activity, "starsad_detainment_continue"));

        // If the "message" extra is missing, the text falls back to an empty string.
        String text = (getIntent().getStringExtra("message") != null) ? getIntent().getStringExtra("message") : "";
        messageText.setText(text);
        // The skip button gets a ConfirmClickListener and the continue button a
        // CancelClickListener, and both are handed this activity.
        skipButton.setOnClickListener(new ConfirmClickListener(this));
        continueButton.setOnClickListener(new CancelClickListener(this));
    }

    @Override
    public final String getLayoutName() {
        return "starsad_detainment_dialog";
    }
}
