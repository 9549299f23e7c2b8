/*
 * Click handler that closes the given DetainmentDialog by calling finish() without setting any
 * result first.
 */
package com.selvavio.open.widget;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final DetainmentDialog dialog;

    public CancelClickListener(DetainmentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.finish();
    }
}
