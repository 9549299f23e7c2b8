// Plain stand-in for the network's MRAID ad container (it would run the ad's MRAID bridge): a web view that shows the
// ad's page, hands its links and load events to the listener, and reports taps on it to the touch listener.
package com.jalnotra.ad.view.video.mraid;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.jalnotra.ad.view.video.mraid.listener.MraidViewListener;

public class MraidAdContainer extends FrameLayout {

    /** Taps on the ad's page: down, then a normal click or one to confirm. */
    public interface WebViewTouchListener {
        boolean isNeedConfirm();

        void onWebViewTouchDown(MotionEvent event);

        void onWebViewClickedNormal(MotionEvent down, MotionEvent up);

        void onWebViewClickedConfirm(MotionEvent down, MotionEvent up);
    }

    private final WebView webView;
    private WebViewTouchListener touchListener;
    private MotionEvent down;
    /** The next touches are the listener's own click, passed to the page as they are. */
    private boolean customClick;

    public MraidAdContainer(Context context, String html, final MraidViewListener listener, boolean fullScreen) {
        super(context);
        webView = new WebView(context);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return listener.onShouldOverride(url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return listener.onShouldIntercept(request.getUrl().toString());
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                listener.mraidViewLoaded(MraidAdContainer.this);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                listener.loadDataError(errorCode);
            }
        });
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (html != null) webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    public WebView getMraidWebView() {
        return webView;
    }

    public void setWebViewMotion(WebViewTouchListener listener) {
        touchListener = listener;
    }

    public void setCustomClick() {
        customClick = true;
    }

    public void resetTouchStatus() {
        customClick = false;
        if (down != null) down.recycle();
        down = null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (touchListener == null || customClick) return false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            down = MotionEvent.obtain(event);
            touchListener.onWebViewTouchDown(event);
        } else if (event.getAction() == MotionEvent.ACTION_UP && down != null) {
            if (touchListener.isNeedConfirm()) touchListener.onWebViewClickedConfirm(down, event);
            else touchListener.onWebViewClickedNormal(down, event);
            return true;
        }
        return false;
    }
}
