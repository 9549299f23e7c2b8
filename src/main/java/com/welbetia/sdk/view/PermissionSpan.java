package com.welbetia.sdk.view;

import com.welbetia.sdk.widget.ComplianceTextView;

/**
 * The "权限" link of a ComplianceTextView: a click opens its page in the SDK's web page.
 */
public class PermissionSpan extends ComplianceLinkSpan {
    public PermissionSpan(ComplianceTextView textView, String url) {
        super(textView, "权限", url);
    }
}
