package com.welbetia.sdk.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.welbetia.sdk.widget.ComplianceTextView;

/**
 * A link of a ComplianceTextView, drawn in the text's colour without underline: a click opens its
 * page in the SDK's web page under the link's title.
 */
public class ComplianceLinkSpan extends ClickableSpan {
    private final ComplianceTextView textView;
    private final String title;
    private final String url;

    public ComplianceLinkSpan(ComplianceTextView textView, String title, String url) {
        this.textView = textView;
        this.title = title;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        ComplianceTextView.openWebPage(textView, title, url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(textView.getCurrentTextColor());
        ds.setUnderlineText(false);
    }
}
