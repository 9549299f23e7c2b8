package com.welbetia.sdk.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.welbetia.sdk.widget.ComplianceTextView;

/**
 * The "权限" link of a ComplianceTextView: a click opens its page in the SDK's web page.
 */
public class PermissionSpan extends ClickableSpan {
    private final ComplianceTextView textView;
    private final String url;

    public PermissionSpan(ComplianceTextView textView, String url) {
        this.textView = textView;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        ComplianceTextView.openWebPage(textView, "权限", url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(textView.getCurrentTextColor());
        ds.setUnderlineText(false);
    }
}
