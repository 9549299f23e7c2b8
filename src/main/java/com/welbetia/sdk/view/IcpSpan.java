package com.welbetia.sdk.view;

import com.welbetia.sdk.widget.ComplianceTextView;

/**
 * The "备案" link of a ComplianceTextView: a click opens its page in the SDK's web page.
 */
public class IcpSpan extends ComplianceLinkSpan {
    public IcpSpan(ComplianceTextView textView, String url) {
        super(textView, "备案", url);
    }
}
