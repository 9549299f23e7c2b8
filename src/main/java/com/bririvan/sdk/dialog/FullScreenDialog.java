/*
 * Dialog that shows a caller-supplied View and widens its window to match the parent in both width
 * and height each time it starts.
 */
package com.bririvan.sdk.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.dialog2.AdDialog;

public class FullScreenDialog extends AdDialog {

    public FullScreenDialog(Activity activity) {
        super(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setContent(View v) {
        setContentView(v);
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Window size is applied in onStart, so it is set again on every show. A null window
            // skips resizing.
            if(getWindow()!=null) {
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
                getWindow().setAttributes(attributes);
            }
        } catch (Throwable e) {
            Logger.error(""+e);
        }
    }
}
