/*
 * Holds a CloseListener passed to setListener and clears it in onDestroy, so the listener is not
 * kept past the fragment's lifetime.
 */
package com.welbetia.sdk.adpage;

import androidx.fragment.app.Fragment;

import com.welbetia.sdk.listener.CloseListener;

public class AdListenerFragment extends Fragment {
    public CloseListener listener;

    public final void setListener(CloseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        listener = null;
        super.onDestroy();
    }
}
