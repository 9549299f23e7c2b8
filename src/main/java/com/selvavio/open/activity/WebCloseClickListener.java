/*
 * Close button for the web page. It finishes the activity at once, skipping any WebView history
 * that the back button would step through.
 */
package com.selvavio.open.activity;

import android.view.View;

public class WebCloseClickListener implements View.OnClickListener {

    public final LandingWebActivity activity;

    public WebCloseClickListener(LandingWebActivity landingWebActivity) {
        this.activity = landingWebActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
