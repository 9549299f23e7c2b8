/*
 * Back button for the web page. It steps back through the WebView's history while any is left and
 * finishes the activity once none remains.
 */
package com.selvavio.open.activity;

import android.view.View;

public class WebBackClickListener implements View.OnClickListener {

    public final LandingWebActivity activity;

    public WebBackClickListener(LandingWebActivity landingWebActivity) {
        activity = landingWebActivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.finish();
        }
    }

}
