package com.welbetia.sdk.view;

import com.welbetia.sdk.widget.ComplianceTextView;

/**
 * The "隐私" link of a ComplianceTextView: a click opens its page in the SDK's web page.
 */
public class PrivacySpan extends ComplianceLinkSpan {
    public PrivacySpan(ComplianceTextView textView, String url) {
        super(textView, "隐私", url);
    }
}
