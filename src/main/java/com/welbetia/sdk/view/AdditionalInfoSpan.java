package com.welbetia.sdk.view;

import com.welbetia.sdk.widget.ComplianceTextView;

/**
 * The "功能" link of a ComplianceTextView: a click opens its page in the SDK's web page.
 */
public class AdditionalInfoSpan extends ComplianceLinkSpan {
    public AdditionalInfoSpan(ComplianceTextView textView, String url) {
        super(textView, "功能", url);
    }
}
