/*
 * Clickable text span that opens the app's permission page in LandingWebActivity. It passes a
 * localized title and the permission URL from the supplied app info, and draws its text in a fixed
 * color.
 */
package com.selvavio.open.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.selvavio.core.util.ResourcesUtils;
import com.selvavio.feedback.AppInfo2;
import com.selvavio.open.logging.StarsLog;

/**
 * 点击 跳转到 权限 页面
 */
public class PermissionPolicySpan extends ClickableSpan {

    public final LandingDownLoadActivity activity;
    public final AppInfo2 info;

    public PermissionPolicySpan(LandingDownLoadActivity activity, AppInfo2 info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(View widget) {
        StarsLog.d("go to permission page");

        Intent intent = new Intent(activity, LandingWebActivity.class);
        // The title comes from the string resource that ResourcesUtils resolves for the name
        // stars_elements_permission against the activity.
        intent.putExtra("title", activity.getString(ResourcesUtils.getStringId(activity, "stars_elements_permission")));
        // LandingWebActivity receives the page through the "title" and "url" extras. The URL is
        // read from the info object at click time, not at construction.
        intent.putExtra("url", info.permissionUrl);
        activity.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super runs first so ClickableSpan's default link styling, such as the underline, is kept
        // and only the color is replaced.
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#F97C7C"));
    }

}
