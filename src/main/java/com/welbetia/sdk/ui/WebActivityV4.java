package com.welbetia.sdk.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * The SDK's web page in v4 (support fragment) mode: it shows the "url" extra under the "title" extra.
 */
public class WebActivityV4 extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebActivity.show(this);
    }
}
