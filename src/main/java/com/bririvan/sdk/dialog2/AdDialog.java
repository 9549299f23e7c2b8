/*
 * Base dialog for ad popups. It applies the SDK dialog theme, removes the title bar, styles the
 * window and blocks closing by the back key or an outside touch. Clicks go through a debounced
 * listener to onViewClicked, which subclasses override and which does nothing here.
 */
package com.bririvan.sdk.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.bririvan.sdk.ads.R;
import com.bririvan.sdk.device.DebouncedClickListener;
import com.bririvan.sdk.device.WindowStyleHelper;

/**
 * 广告弹层基类
 */
public class AdDialog extends Dialog {

    public Context appContext;

    public AdDialog(Activity activity) {
        super(activity, R.style.dm_ads_dialog_style);
        // Keeps the application context rather than the activity, so this field alone does not
        // keep the activity alive.
        appContext = activity.getApplicationContext();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content is set, so it comes before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        WindowStyleHelper.applyWindowStyle(getWindow());
        setCanceledOnTouchOutside(false);
        // With both flags off, only code can close the dialog.
        setCancelable(false);
        if (getContext() != null && getWindow() != null) {
            getWindow().setWindowAnimations(R.style.dm_ads_dialog_alpha_anim);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on each attach to the window, after the style that onCreate applied.
        WindowStyleHelper.refreshWindowStyle(getWindow());
    }


    /**
     * Subclasses attach this to their views; clicks reach onViewClicked only through
     * onDebouncedClick.
     */
    public DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View view) {
            onViewClicked(view);
        }
    };

    public void onViewClicked(View view) {

    }
}
