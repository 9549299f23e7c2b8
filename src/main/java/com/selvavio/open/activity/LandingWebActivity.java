/*
 * Shows an ad's landing page in a WebView under a title bar, drawn below the status bar with top
 * padding equal to its height. The title, URL and DSP key come from the first item of the "adBean"
 * extra when it has ads; otherwise they come from the "title" and "url" string extras, with null
 * mapped to "". The DSP key then picks the extra headers for the load. Any exception during setup
 * is logged and the page finishes.
 */
package com.selvavio.open.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvavio.core.util.DensityUtils;
import com.selvavio.core.util.ResourcesUtils;
import com.selvavio.feedback.BidItem;
import com.selvavio.feedback.BidResponse;
import com.selvavio.open.logging.StarsLog;
import com.selvavio.support.AdChecks;
import com.selvavio.support.AdHelper2;
import com.selvavio.support.BiddingReporter;

import java.util.HashMap;
import java.util.Map;

public class LandingWebActivity extends Activity {
    public WebView webView;
    public TextView titleView;
    /**
     * Starts as "" and is set from the ad item or the "url" extra before the load.
     */
    public String url;
    /**
     * DSP key from AdHelper2.readDspKey, or "" when the values come from plain extras or reading
     * fails.
     */
    public String adType;
    public boolean initialized;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourcesUtils.getLayoutId(this, "starsad_landing_web_layout"));
        int rootId = ResourcesUtils.getViewId(this, "starsad_web_root");
        // 沉浸式视觉享受
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        int statusBarHeight = DensityUtils.getStatusBarHeight(this);
        // The window flags let the layout extend under the status bar, so the root is padded by
        // the status bar height.
        findViewById(rootId).setPadding(0, statusBarHeight, 0, 0);
        try {
            String title = "";
            Intent intent = getIntent();
            url = "";
            try {
                BidResponse bidResponse = intent.getParcelableExtra("adBean");
                if (bidResponse != null && AdChecks.isNonEmpty(bidResponse.adList)) {
                    BidItem bidItem = bidResponse.adList.get(0);
                    title = AdChecks.hasTitle(bidResponse) ? bidItem.extra.media.title.text : "";
                    url = bidItem.extra != null ? bidItem.extra.landingUrl : "";
                    adType = AdHelper2.readDspKey(bidResponse);
                } else {
                    title = intent.getStringExtra("title");
                    title = title == null ? "" : title;
                    url = intent.getStringExtra("url");
                    url = url == null ? "" : url;
                    adType = "";
                }
            } catch (Exception e) {
                adType = "";
            }
            titleView = findViewById(ResourcesUtils.getViewId(this, "starsad_title_tv"));
            titleView.setText(title);
            // Selecting the title lets it scroll as a marquee if the layout enables that
            // ellipsizing.
            titleView.setSelected(true);

            webView = findViewById(ResourcesUtils.getViewId(this, "starsad_landing_web"));
            webView.setWebViewClient(new WebViewClientImpl(this));
            webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            // Caching is off, so each load fetches the page from the network; JavaScript, DOM
            // storage and database storage are on for the page's scripts.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setDomStorageEnabled(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setAllowContentAccess(true);
            // The constant comes first, so a null key falls to the else branch.
            if ("sinax".equals(adType)) {
                webView.loadUrl(url, BiddingReporter.getHeaders());
            } else {
                Map<String, String> additionalHttpHeaders = new HashMap<>();
                // Other ad types load with X-Requested-With set to an empty value in the extra
                // headers.
                additionalHttpHeaders.put("X-Requested-With", "");
                webView.loadUrl(url, additionalHttpHeaders);
            }
            ImageView backPress = findViewById(ResourcesUtils.getViewId(this, "starsad_back_icon"));
            backPress.setOnClickListener(new WebBackClickListener(this));
            ImageView firstTitleClose = findViewById(ResourcesUtils.getViewId(this, "starsad_right_close"));
            firstTitleClose.setOnClickListener(new WebCloseClickListener(this));
        } catch (Exception e) {
            StarsLog.e(e);
            finish();
        }
    }
}
