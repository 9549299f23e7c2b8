/*
 * Platform-fragment counterpart holding a public CloseListener, which is cleared in onDestroy
 * before the superclass runs.
 */
package com.welbetia.sdk.adpage;

import android.app.Fragment;

import com.welbetia.sdk.listener.CloseListener;

public class AdListenerLegacyFragment extends Fragment {
    public CloseListener listener;

    @Override
    public void onDestroy() {
        listener = null;
        super.onDestroy();
    }
}
