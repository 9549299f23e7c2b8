/*
 * Screen base class that hides the title bar, applies shared window styling on create and on
 * attach, and sends clicks through a debounced listener to an overridable onClick. Subclasses
 * override onClick and set customClick on their views, and finish passes the activity to a shared
 * helper after the system finish.
 */
package com.bririvan.sdk.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.bririvan.sdk.device.DebouncedClickListener;
import com.bririvan.sdk.device.ViewUtils;
import com.bririvan.sdk.device.WindowStyleHelper;

public class BaseActivity extends FragmentActivity {

    public Activity mActivity;
    public Context mContext;

    /**
     * Subclasses set this on their views so that clicks that pass the debounce reach onClick.
     */
    public DebouncedClickListener customClick = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View view) {
            BaseActivity.this.onClick(view);
        }
    };

    public void onClick(View view) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The no-title feature is requested before the superclass setup and before any content
        // view is set, because the platform rejects feature requests once content exists.
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = getApplicationContext();
        WindowStyleHelper.initWindow(getWindow());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        WindowStyleHelper.onWindowAttached(getWindow());
    }

    @Override
    public void finish() {
        super.finish();
        ViewUtils.handleFinish(this);
    }
}
