/*
 * A TextView that shows one line of app compliance details joined by " | ". The permission,
 * privacy, additional-info and ICP entries are clickable spans. applyAttributes sets the text
 * colour, from XML when given or from a default otherwise. displayComplianceText builds the
 * spannable text and turns on link handling. The static openWebPage helper launches a web
 * activity, picking the activity class with CompatEnv.isV4.
 */
package com.welbetia.sdk.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import com.welbetia.sdk.R;
import com.welbetia.sdk.api.CompatEnv;
import com.welbetia.sdk.view.AdditionalInfoSpan;
import com.welbetia.sdk.view.IcpSpan;
import com.welbetia.sdk.view.PermissionSpan;
import com.welbetia.sdk.view.PrivacySpan;
import com.welbetia.sdk.ui.WebActivity;
import com.welbetia.sdk.ui.WebActivityV4;
import com.welbetia.sdk.log.Logger;

public class ComplianceTextView extends TextView {

    public int textColor;

    public ComplianceTextView(Context context) {
        this(context,null);
    }

    public ComplianceTextView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Both shorter constructors chain to this one, so attributes are applied exactly once per
     * instance; attrs is null when the view is built in code.
     */
    public ComplianceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    public final void applyAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.hx_ComplianceTextView);
            // Uses the same default as the no-attribute branch, so an absent attribute and a view
            // built in code end up with the same colour.
            textColor = typedArray.getColor(R.styleable.hx_ComplianceTextView_hx_privacy_color, Color.parseColor("#99FFFFFF"));
            typedArray.recycle();
        } else {
            textColor = Color.parseColor("#99FFFFFF");
        }
        // This colour applies to the whole text; how the linked entries look is left to the span
        // classes.
        setTextColor(textColor);
    }

    public final void displayComplianceText(String appName, String appVersion, String age, String developerName,
                                       String permissionUrl, String privacyUrl, String additionalInfo, String icpInfo) {
        Logger.log("ComplianceTextView","processAndDisplayText: appName = " + appName +
                ", appVersion = " + appVersion +
                ", age = " + age +
                ", developer = " + developerName +
                ", permission_url = " + permissionUrl +
                ", privacy_url = " + privacyUrl +
                ", additionalInfo = " + additionalInfo
        );

        // A developer name is required: when it is empty nothing is built and any text already
        // shown stays as it was.
        if (TextUtils.isEmpty(developerName)) {
            return;
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Only the app name is added without a leading separator, so when it is empty the text
        // begins with " | ", for example " | 应用版本：1.0".
        if (!TextUtils.isEmpty(appName)) {
            spannableStringBuilder.append("应用名称：" + appName);
        }

        if (!TextUtils.isEmpty(appVersion)) {
            spannableStringBuilder.append(" | ").append("应用版本：" + appVersion);
        }

        if (!TextUtils.isEmpty(age)) {
            spannableStringBuilder.append(" | ").append("使用年龄：" + age);
        }

        // Always true here because an empty developer name has already returned, so this entry is
        // always present.
        if (!TextUtils.isEmpty(developerName)) {
            spannableStringBuilder.append(" | ").append("开发者：" + developerName);
        }

        if (!TextUtils.isEmpty(permissionUrl)) {
            spannableStringBuilder.append(" | ");
            // The start is captured after the separator so only the label, not " | ", is
            // clickable; if the text is 13 characters long here and the label is 4, the span
            // covers 13 to 17.
            int start1 = spannableStringBuilder.length();
            spannableStringBuilder.append(getContext().getString(R.string.hx_compliance_permission));
            // The visible label comes from string resources while the URL stays inside the span;
            // EXCLUSIVE_EXCLUSIVE keeps text appended later from growing the span.
            spannableStringBuilder.setSpan(new PermissionSpan(this, permissionUrl), start1,
                    spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (!TextUtils.isEmpty(privacyUrl)) {
            spannableStringBuilder.append(" | ");
            int start2 = spannableStringBuilder.length();
            spannableStringBuilder.append(getContext().getString(R.string.hx_compliance_privacy));
            spannableStringBuilder.setSpan(new PrivacySpan(this, privacyUrl), start2,
                    spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (!TextUtils.isEmpty(additionalInfo)) {
            spannableStringBuilder.append(" | ");
            int start3 = spannableStringBuilder.length();
            // The additional info string is handed to the span, not shown in the text; only the
            // resource label appears.
            spannableStringBuilder.append(getContext().getString(R.string.hx_compliance_additional_info));
            spannableStringBuilder.setSpan(new AdditionalInfoSpan(this, additionalInfo),
                    start3, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (!TextUtils.isEmpty(icpInfo)) {
            spannableStringBuilder.append(" | ");
            int icpStart = spannableStringBuilder.length();
            spannableStringBuilder.append(getContext().getString(R.string.hx_compliance_icp_info));
            spannableStringBuilder.setSpan(new IcpSpan(this, icpInfo),
                    icpStart, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        spannableStringBuilder.append("");
        // LinkMovementMethod makes the clickable spans respond to taps, and the transparent
        // highlight hides the pressed-state background on the tapped label.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);

        setText(spannableStringBuilder);
        requestLayout();
    }

    public static void openWebPage(ComplianceTextView complianceTextView, String title, String url) {
        Context context = complianceTextView.getContext();
        // The target activity is chosen at call time from CompatEnv.isV4, and the title and URL
        // travel as intent extras.
        Intent intent = new Intent(context, CompatEnv.isV4() ? WebActivityV4.class : WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        // NEW_TASK lets the intent start from a context that is not an Activity, where
        // startActivity would otherwise throw.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
