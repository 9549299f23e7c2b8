package com.welbetia.sdk.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.welbetia.sdk.widget.ComplianceTextView;

/**
 * The "功能" link of a ComplianceTextView: a click opens its page in the SDK's web page.
 */
public class AdditionalInfoSpan extends ClickableSpan {
    private final ComplianceTextView textView;
    private final String url;

    public AdditionalInfoSpan(ComplianceTextView textView, String url) {
        this.textView = textView;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        ComplianceTextView.openWebPage(textView, "功能", url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(textView.getCurrentTextColor());
        ds.setUnderlineText(false);
    }
}
