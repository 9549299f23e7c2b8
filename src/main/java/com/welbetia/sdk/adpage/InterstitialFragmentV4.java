/*
 * Platform android.app.Fragment version of the interstitial host. It puts an InterstitialAd2's
 * express view into ad_container, enables pause-only-success deeplink handling, and forwards
 * resume, pause, stop and destroy-view to the ad as DeeplinkLifecycleEvent values. close is wired
 * as the ad's close callback. It releases the view, removes the fragment through its
 * FragmentManager with state loss allowed, and then finishes the host activity.
 */
package com.welbetia.sdk.adpage;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbetia.sdk.R;
import com.welbetia.sdk.deeplink.DeeplinkLifecycleEvent;
import com.welbetia.sdk.interstitial.InterstitialAd2;

public final class InterstitialFragmentV4 extends Fragment {

    /**
     * Assigned directly on the public field and must be set before onViewCreated. If it is null,
     * the fragment shows an empty layout and every ad call is skipped.
     */
    public InterstitialAd2 ad;

    /**
     * Required empty constructor for fragment manager.
     */
    public InterstitialFragmentV4() {
        super();
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.hx_fragment_interstitial_ad, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        if (ad != null && getActivity() != null) {
            // Get the express ad view from the interstitial ad
            View adView = ad.getExpressAdView(getActivity());
            if (adView != null) {
                // Find the ad container within the inflated layout
                ViewGroup container = view.findViewById(R.id.ad_container);
                if (container != null) {
                    container.addView(adView);
                }
            }

            ad.setDeeplinkPauseOnlySuccessEnabled(true, "fullscreen-interstitial-fragment-v4");
            
            // Set close listener
            ad.setOnAdClosed(this::close);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (ad != null) {
            ad.enqueueDeeplinkLifecycleEvent(DeeplinkLifecycleEvent.ON_RESUME);
        }
    }

    @Override
    public final void onPause() {
        if (ad != null) {
            ad.enqueueDeeplinkLifecycleEvent(DeeplinkLifecycleEvent.ON_PAUSE);
        }
        super.onPause();
    }

    @Override
    public final void onStop() {
        if (ad != null) {
            ad.enqueueDeeplinkLifecycleEvent(DeeplinkLifecycleEvent.ON_STOP);
        }
        super.onStop();
    }

    @Override
    public final void onDestroyView() {
        if (ad != null) {
            ad.enqueueDeeplinkLifecycleEvent(DeeplinkLifecycleEvent.ON_DESTROY);
            // The mode is turned off only after the destroy event has been queued.
            ad.setDeeplinkPauseOnlySuccessEnabled(false, "fullscreen-interstitial-fragment-v4-destroy");
        }
        super.onDestroyView();
    }

    public final void close() {
        if (ad != null) {
            ad.releaseView();
        }
        // Only remove the fragment while it is attached to its host
        if (!isAdded()) return;
        // commitAllowingStateLoss lets the removal go through even after the host has saved its
        // state, where a plain commit would throw. Any other failure is swallowed.
        try {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        } catch (Exception ignore) {}
        // Finishing follows removal and runs only when the fragment was added, so the early return
        // above leaves a detached fragment's activity alone.
        try {
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().finish();
            }
        } catch (Exception ignore) {}
    }
}
