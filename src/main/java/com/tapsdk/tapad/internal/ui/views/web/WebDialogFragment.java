package com.tapsdk.tapad.internal.ui.views.web;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tapsdk.tapad.WebDialogListener;
import com.tapsdk.tapad.model.entities.AdInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A dialog that shows a web page (an ad's landing page or one of its app's pages) in a WebView; when the page
 * fails to load, its listener takes over.
 */
public final class WebDialogFragment extends DialogFragment {
    public static final String TAG = "tapad_web_dialog";

    public interface Listener {
        void onLoadFailed();
    }

    public Listener listener;
    public String url;
    public boolean alternateMode;
    public List<String> headers;
    public AdInfo adInfo;

    public static WebDialogFragment newInstance(String url, boolean alternateMode, List<String> headers, AdInfo adInfo) {
        WebDialogFragment fragment = new WebDialogFragment();
        fragment.url = url;
        fragment.alternateMode = alternateMode;
        fragment.headers = headers;
        fragment.adInfo = adInfo;
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putStringArrayList("headers", headers != null ? new ArrayList<>(headers) : null);
        fragment.setArguments(args);
        return fragment;
    }

    public static WebDialogFragment newSimpleInstance(String url, AdInfo adInfo) {
        return newInstance(url, false, null, adInfo);
    }

    /**
     * Recreated by the system (e.g. on rotation), the dialog takes its page back from its arguments; the
     * caller's listener held the old activity, so a new one does what the callers' listeners do on a failed load.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (url == null && getArguments() != null) {
            url = getArguments().getString("url");
            headers = getArguments().getStringArrayList("headers");
            listener = new WebDialogListener(getActivity(), url, this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame() && listener != null) {
                    listener.onLoadFailed();
                }
            }
        });
        Map<String, String> extraHeaders = new HashMap<>();
        if (headers != null) {
            for (String header : headers) {
                int colon = header.indexOf(':');
                if (colon > 0) {
                    extraHeaders.put(header.substring(0, colon).trim(), header.substring(colon + 1).trim());
                }
            }
        }
        webView.loadUrl(url, extraHeaders);
        return webView;
    }
}
