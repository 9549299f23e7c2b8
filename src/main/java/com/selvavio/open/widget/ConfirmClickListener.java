/*
 * Click handler that sets the given DetainmentDialog's result to Activity.RESULT_OK and then
 * finishes it, so the result is in place before closing.
 */
package com.selvavio.open.widget;

import android.app.Activity;
import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
    public final DetainmentDialog dialog;


    public ConfirmClickListener(DetainmentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.setResult(Activity.RESULT_OK);
        dialog.finish();
    }
}
